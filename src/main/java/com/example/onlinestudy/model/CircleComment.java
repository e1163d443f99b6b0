/*
 * Data holder for one comment on a circle post, as listed by CircleCommentData: the commenter's
 * nickname and picture, the text and its creation date.
 */
package com.example.onlinestudy.model;

/**
 * 圈子评论
 */
public class CircleComment {

    private String ID;
    private String NickName;
    private String UserPic;
    private String Contents;
    /**
     * Creation date as the server's text; nothing here parses it, so any sorting or display format
     * is left to the caller.
     */
    private String CreateDate;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
