/*
 * BaseResult of the participant call; data is one ParticipantList object, not a list.
 */
package com.example.onlinestudy.model;

/**
 * 参会名单
 */
public class JsonParticipantList extends BaseResult {

    private ParticipantList data;

    public ParticipantList getData() {
        return data;
    }

    public void setData(ParticipantList data) {
        this.data = data;
    }
}
