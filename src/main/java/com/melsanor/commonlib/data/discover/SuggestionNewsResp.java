/*
 * Holds one news article and renders it as a full HTML page for display. getHtmlString wraps the
 * content with a viewport meta tag and with styles that fit images and videos to the width. The
 * content is preceded by a title paragraph and a time-and-source line, each left out when its
 * fields are empty.
 */
package com.melsanor.commonlib.data.discover;

import android.text.TextUtils;

public class SuggestionNewsResp {
    private String content;
    private String id;
    private String publishTime;
    private String region;
    private String source;
    private String title;

    private String getTimeAndFromHtml() {
        // TextUtils.isEmpty treats null and "" alike, which gives four cases. With neither set,
        // the result is an empty spacer div with the same margins. With only source set, it is the
        // labelled source. With only publishTime set, it is the time alone. With both set, it is
        // the time, a grey | separator, then the labelled source.
        if (TextUtils.isEmpty(publishTime) && TextUtils.isEmpty(source)) {
            return "<div style=\"margin:12px 16px 20px 16px;\"/>";
        } else if (TextUtils.isEmpty(publishTime)) {
            return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\">来源："
                    + source + "</div>";
        } else if (TextUtils.isEmpty(source)) {
            return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\">"
                    + publishTime + "</div>";
        } else {
            return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\"><span style=\"font-size:12px;\">"
                    + publishTime
                    + "</span><span style=\"color:#cccccc;margin: 0px 10px;\">|</span><span style=\"font-size:12px;\">来源："
                    + source + "</span></div>";
        }
    }

    private String getTitleHtml() {
        if (TextUtils.isEmpty(title)) {
            // No title means no paragraph at all rather than an empty one.
            return "";
        }
        return "<p style=\"color:#333333;font-size:20px;font-weight:600;margin:18px 16px 0px 16px;\">" + title
                + "</p>";
    }

    public String getContent() {
        return content;
    }

    /**
     * Rewrites the content field in place: null becomes "". When content mentions both "video" and
     * "controls", every "controls" in the returned markup is prefixed, e.g. <video controls> becomes
     * <video controlslist="nodownload" controls>; the content field keeps its original text.
     */
    public String getHtmlString() {
        if (content == null) {
            content = "";
        }
        String body = content;
        if (content.contains("video")&&content.contains("controls")) {
            body = content.replace("controls","controlslist=\"nodownload\" controls");
        }
        // The title and time/source markup are joined in before </head>. The content follows
        // <body>, inside a grey 15px div with 16px side margins.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img, video{max-width: 100%; width:auto; height:auto;}.cont{overflow:hidden;text-overflow:ellipsis;white-space: nowrap;}</style>" +
                getTitleHtml() +
                getTimeAndFromHtml() +
                "</head><body>" +
                "<div style=\"color:#666666;font-size:15px;line-height:24px;margin: 0px 16px;\">"
                +
                body + "</div></body></html>";
    }

    public String getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRegion() {
        return region;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
