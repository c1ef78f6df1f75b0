/*
 * ViewModel factory that binds one room id into each LiveViewModel it builds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.live.LiveViewModel;

/**
 * Makes the LiveViewModel of one live room.
 */
public class LiveRoomParam implements ViewModelProvider.Factory {
    private final String roomId;

    /**
     * Private, so instances come only from the static create(String).
     */
    private LiveRoomParam(String roomId) {
        this.roomId = roomId;
    }

    public static LiveRoomParam create(String roomId) {
        return new LiveRoomParam(roomId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, a LiveViewModel for the stored room id comes back under an
        // unchecked cast.
        return (T) new LiveViewModel(roomId);
    }
}
