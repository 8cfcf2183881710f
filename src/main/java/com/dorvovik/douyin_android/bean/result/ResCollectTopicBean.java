/*
 * Holds one collected topic as a mutable, serializable record: collCreateTime, collectionId and
 * topicId as strings, playCount and useCount as longs, thumPic, title and TopicDetailUrl strings,
 * and a list of HotTop entries. Each member is a private field reached only through a getter and
 * setter that store and return values without checks, so the bean holds whatever its caller or
 * mapper last set. Because HotTop is an inner class, each entry belongs to an outer
 * ResCollectTopicBean. Writing the outer bean through Java serialization writes the list and its
 * entries along with it, provided the list object itself is serializable.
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
public class ResCollectTopicBean implements Serializable {

    /**
     * collCreateTime	收藏时间
     * collectionId	收藏ID
     * hotTop	【List】话题的热门视频前3个：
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
     * playCount	播放量
     * thumPic	话题头图地址
     * title	话题名称
     * topicDetailUrl	话题详情URL
     * topicId	话题ID
     * collectionId	收藏ID
     * collCreateTime	收藏时间
     */

    private String collCreateTime;
    private String collectionId;
    private List<HotTop> hotTop;
    /**
     * Primitive longs start at 0, so a play or use count that was never set reads the same as a
     * real count of zero.
     */
    private long playCount;
    private String thumPic;
    private String title;
    /**
     * The field name starts with a capital T while the accessors are getTopicDetailUrl and
     * setTopicDetailUrl, so code that maps by field name sees TopicDetailUrl and code that maps by
     * bean property sees topicDetailUrl.
     */
    private String TopicDetailUrl;
    private String topicId;
    private long useCount;

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public String getCollectionId() {
        return collectionId;
    }

    /**
     * Returns the stored list itself, which is null until setHotTop is called, so callers must
     * check for null before iterating.
     */
    public List<HotTop> getHotTop() {
        return hotTop;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getThumPic() {
        return thumPic;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicDetailUrl() {
        return TopicDetailUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public long getUseCount() {
        return useCount;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made through either
     * reference show up in both.
     */
    public void setHotTop(List<HotTop> hotTop) {
        this.hotTop = hotTop;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setThumPic(String thumPic) {
        this.thumPic = thumPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No this prefix is needed here because the parameter differs from the field only in the case
     * of its first letter.
     */
    public void setTopicDetailUrl(String topicDetailUrl) {
        TopicDetailUrl = topicDetailUrl;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }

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
     */

    public class HotTop implements Serializable {
        /**
         * HotTop is a non-static inner class, so every instance holds a reference to an enclosing
         * ResCollectTopicBean. It implements Serializable, and the enclosing bean is serialized with it.
         */
        private String authorId;
        private String awemeId;
        private long commentCount;
        private long favoriteCount;
        /**
         * Kept as an int rather than a boolean, so whatever integer is set is stored as is; an
         * entry never set reads 0.
         */
        private int isCollect;
        private String logo;
        private String musicId;
        private String nickName;
        /**
         * Held as a long here, while ResCollectVideoBean keeps its releaseTime as a String, so
         * moving a value between the two needs a conversion.
         */
        private long releaseTime;
        private long shareCount;
        private String thumPic;
        private String title;
        private String uniqueId;
        private String url;

        /**
         * Private, so only code inside ResCollectTopicBean can construct a HotTop, and because the
         * class is inner that code also needs an enclosing instance to call it on.
         */
        private HotTop() {}

        public String getAuthorId() {
            return authorId;
        }

        public String getAwemeId() {
            return awemeId;
        }

        public long getCommentCount() {
            return commentCount;
        }

        public long getFavoriteCount() {
            return favoriteCount;
        }

        public int getIsCollect() {
            return isCollect;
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

        public long getReleaseTime() {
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

        public String getUniqueId() {
            return uniqueId;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Like every setter in this class, it stores the argument unchecked, so null or empty
         * strings are kept as given.
         */
        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setAwemeId(String awemeId) {
            this.awemeId = awemeId;
        }

        public void setCommentCount(long commentCount) {
            this.commentCount = commentCount;
        }

        public void setFavoriteCount(long favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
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

        public void setReleaseTime(long releaseTime) {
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

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
