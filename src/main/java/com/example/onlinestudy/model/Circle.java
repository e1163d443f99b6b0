/*
 * Data holder for one post of the circle feed, as listed by JsonCircleList: the author, the text,
 * the creation date and tags kept as text, like and comment counts, the current user's like flag
 * and the post's pictures. It has only getters and setters, so unset strings and lists stay null
 * and the counts and flag stay zero or false.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 圈子动态
 */
public class Circle {

    private String ID;
    private String NickName;
    private String UserPic;
    private String Contents;
    /**
     * Kept as the text the server sent; nothing here parses it.
     */
    private String CreateDate;
    /**
     * All tags of the post in one string; this class does not split it.
     */
    private String Tags;
    private int Likes;
    private int CommentCount;
    private boolean IsClaped;// 当前用户是否已点赞
    /**
     * Pictures of the post in list order; null until set.
     */
    private List<ImageListBean> ImageList;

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

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int likes) {
        Likes = likes;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public boolean isIsClaped() {
        return IsClaped;
    }

    public void setIsClaped(boolean isClaped) {
        IsClaped = isClaped;
    }

    public List<ImageListBean> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        ImageList = imageList;
    }

    /**
     * One picture of a post, known only by its file path.
     */
    public static class ImageListBean {

        private String FilePath;

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }
    }
}
