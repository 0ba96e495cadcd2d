// Stand-in for PlayerBase's com.kk.taurus.playerbase.entity.DataSource, written for this project:
// what a BaseVideoView plays.
package com.kk.taurus.playerbase.entity;

public class DataSource {
    private String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
