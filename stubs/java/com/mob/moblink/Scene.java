// Stand-in for MobLink (com.mob.moblink) in this app's build, not the real library: the in-app
// place a link asks to open, as a path with its query, e.g. "/newsDetail?newsId=57".
package com.mob.moblink;

public class Scene {

    private final String path;

    public Scene(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
