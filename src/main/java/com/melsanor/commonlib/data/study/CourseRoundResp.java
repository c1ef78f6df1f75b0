/*
 * Data holder for a course round listing: a service end time, an item name and a list of Round
 * entries. Each Round has a live type, an optional RoomLesson, an id, a name and a selected flag.
 * Round equality depends on roundId and roundName only.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;
import java.util.Objects;

public class CourseRoundResp {
    private long endServiceTime;
    private String itemName;
    private List<Round> roundList;

    public long getEndServiceTime() {
        return endServiceTime;
    }

    public String getItemName() {
        return itemName;
    }

    public List<Round> getRoundList() {
        return roundList;
    }

    public void setEndServiceTime(long endServiceTime) {
        this.endServiceTime = endServiceTime;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRoundList(List<Round> roundList) {
        this.roundList = roundList;
    }

    /**
     * selected is a mutable flag left out of equals and hashCode, so toggling it does not change
     * how a Round matches in lists or hash sets.
     */
    public static class Round {
        private int liveType;
        private RoomLesson roomLesson;
        private long roundId;
        private String roundName;
        private boolean selected;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Round round = (Round) o;
            // Two rounds with the same id and name are equal even when liveType, roomLesson or
            // selected differ; Objects.equals treats two null names as equal.
            return roundId == round.roundId && Objects.equals(roundName, round.roundName);
        }

        public int getLiveType() {
            return liveType;
        }

        public RoomLesson getRoomLesson() {
            return roomLesson;
        }

        public long getRoundId() {
            return roundId;
        }

        public String getRoundName() {
            return roundName;
        }

        @Override
        public int hashCode() {
            return Objects.hash(roundId, roundName);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setRoomLesson(RoomLesson roomLesson) {
            this.roomLesson = roomLesson;
        }

        public void setRoundId(long roundId) {
            this.roundId = roundId;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
