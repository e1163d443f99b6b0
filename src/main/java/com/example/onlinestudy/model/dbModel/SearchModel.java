package com.example.onlinestudy.model.dbModel;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史: a search text and the kind of search it was made in.
 */
public class SearchModel extends DataSupport {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
