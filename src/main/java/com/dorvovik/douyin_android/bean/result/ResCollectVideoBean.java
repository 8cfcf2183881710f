/*
 * Holds one collected video as a mutable, serializable record: author and video IDs, category and
 * city, counts, duration, two int flags, display strings, and both a hotWord string and a list of
 * HotWord entries. Each field is read and written through a plain getter and setter with no checks
 * or derived values, so nothing here validates fields or links them to each other. HotWord entries
 * belong to an outer ResCollectVideoBean and are written with it when the bean and its list are
 * serialized.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * -------------------------
 * -- Package com.dorvovik.douyin_android.bean.result
 * -- 资源数据bean类
 * --------+----------------
 */
public class ResCollectVideoBean implements Serializable {

    /**
     * awemeId	视频ID
     * authorId	博主ID
     * CommentCount	评论数
     * FavoriteCount	收藏数
     * logo	博主头像
     * MusicId	音乐ID
     * nickName	博主昵称
     * releaseTime	时间
     * shareCount	分享数
     * thumPic	视频封面图
     * title	视频标题
     * uniqueId	博主的uniqueId
     * url	视频链接地址
     * hotWord	关键字，使用英文逗号分割
     * category	分类名称
     * categoryId	分类ID
     * collCreateTime	收藏时间
     * collectionId	收藏ID
     * cityId	城市ID
     * CommentCount	评论数
     * duration	时长
     * FavoriteCount	收藏数
     * hotWordLst	【List】热议话题
     * isDelete	是否已删除：0-正常，1-已删除
     * isPro	是否广告
     */

    private String authorId;
    private String awemeId;
    private String category;
    private int categoryId;
    private String cityId;
    private String collCreateTime;
    /**
     * The collection ID is a long here but a String in ResCollectTopicBean, so the two cannot be
     * compared without converting one side.
     */
    private long collectionId;
    private long commentCount;
    /**
     * A long whose unit this class does not fix; the value is only what the source supplied.
     */
    private long duration;
    private long favoriteCount;
    /**
     * Nothing in this class splits hotWord or keeps it in step with hotWordLst; setting one leaves
     * the other unchanged.
     */
    private String hotWord;
    private List<HotWord> hotWordLst;
    /**
     * Both flags are ints with no range check, and an unset flag reads 0, the same as an explicit
     * 0.
     */
    private int isDelete;
    private int isPro;
    private String logo;
    private String musicId;
    private String nickName;
    /**
     * Stored as text, so any ordering or date arithmetic needs parsing by the caller.
     */
    private String releaseTime;
    private long shareCount;
    private String thumPic;
    private String title;
    private String url;
    /**
     * Capitalized field behind getVideoDetailUrl and setVideoDetailUrl: mapping by field name uses
     * VideoDetailUrl, mapping by bean property uses videoDetailUrl.
     */
    private String VideoDetailUrl;

    public String getAuthorId() {
        return authorId;
    }

    public String getAwemeId() {
        return awemeId;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getDuration() {
        return duration;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public String getHotWord() {
        return hotWord;
    }

    /**
     * Returns the stored list reference, null until setHotWordLst runs; the setter likewise keeps
     * the caller's list without copying.
     */
    public List<HotWord> getHotWordLst() {
        return hotWordLst;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPro() {
        return isPro;
    }

    public String getLogo() {
        return logo;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public long getShareCount() {
        return shareCount;
    }

    public String getThumPic() {
        return thumPic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoDetailUrl() {
        return VideoDetailUrl;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public void setHotWordLst(List<HotWord> hotWordLst) {
        this.hotWordLst = hotWordLst;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public void setThumPic(String thumPic) {
        this.thumPic = thumPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDetailUrl(String videoDetailUrl) {
        this.VideoDetailUrl = videoDetailUrl;
    }

    /**
     * name	关键字
     * value	次数
     */
    public class HotWord implements Serializable {

        /**
         * HotWord is a non-static inner class, tied to an enclosing ResCollectVideoBean. It
         * implements Serializable.
         */
        private String name;
        /**
         * The count is a String, so numeric use needs parsing, and non-numeric text would make
         * Long.parseLong throw NumberFormatException.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the value unchecked; a null is kept and returned as is by getValue.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
