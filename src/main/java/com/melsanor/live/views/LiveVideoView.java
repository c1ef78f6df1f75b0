/*
 * Inflates the live video layer. It looks up a FrameLayout that is handed out through
 * getVideoContainer, and sets up a RecyclerView of chat messages. The list uses a vertical linear
 * layout and a ChatMessageAdapter that starts with an empty list.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;

import java.util.ArrayList;

import unnamed.ChatMessageAdapter;

/**
 * 直播视频层
 * */
public class LiveVideoView extends FrameLayout {

    public FrameLayout videoContainer;
    public RecyclerView messageList;
    public ChatMessageAdapter messageAdapter;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_live_video, this);

        videoContainer = findViewById(R.id.video_container);
        ImageView imageView = findViewById(R.id.video_image);
        messageList = findViewById(R.id.video_message_recycler);
        // A LinearLayoutManager built from a context alone lays the messages out vertically.
        messageList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept in a public field so that code outside this view can reach the
        // message list.
        messageAdapter = new ChatMessageAdapter(context, new ArrayList<>());
        messageList.setAdapter(messageAdapter);
    }

    public FrameLayout getVideoContainer() {
        return videoContainer;
    }
}
