package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;

import java.util.List;

/**
 * Told the live room's chat: messages (one, or the history after joining), the result of a
 * message sent, and being put out of the chat (1 the same user joined elsewhere, 2 removed).
 */
public class ChatListener {
    public void onMessage(ChatMessage message) {
    }

    public void onMessages(List<ChatMessage> messages) {
    }

    public void onImKickOutNotify(int kickOutType) {
    }

    public void onSendMsgFailed(int msgState, ImLiveSendMsgRes.DataBean statusMsg) {
    }

    public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean statusMsg) {
    }
}
