/*
 * Models a hot-topic listing three levels deep: ResHotTopic holds timeSpan, totalCount and a list
 * of Topic, and each Topic holds its own figures and a list of AwemeTop video records. Both nested
 * types are non-static inner classes, so an AwemeTop needs an enclosing Topic and that Topic needs
 * an enclosing ResHotTopic, created as hotTopic.new Topic() and then topic.new AwemeTop(). Every
 * accessor reads or writes one field directly, with no validation or copying.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResHotTopic implements Serializable {
    private long timeSpan;
    /**
     * totalCount is set separately from topics and nothing here keeps the two in step, so they can
     * differ, for example a totalCount of 50 alongside a list of 10 topics.
     */
    private int totalCount;
    private List<Topic> topics;

    public long getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getTopics.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public List<Topic> getTopics() {
        return topics;
    }


    /**
     * Topic is Serializable, and because it is an inner class its serialized form also includes
     * the enclosing ResHotTopic, which is Serializable as well.
     */
    public class Topic implements Serializable {

        /**
         * This class does not limit the list to three entries; setAwemeTop3 accepts a list of any
         * size, or null.
         */
        private List<AwemeTop> awemeTop3;
        private int isCollect;
        /**
         * playCount is a long while useCount below is an int.
         */
        private long playCount;
        private String thumPic;
        private String title;
        /**
         * The setter's parameter topicDetailUrl differs from this field only in the case of its
         * first letter, which is why its unqualified assignment updates the field.
         */
        private String TopicDetailUrl;
        private String topicId;
        private int useCount;

        public List<AwemeTop> getAwemeTop3() {
            return awemeTop3;
        }

        public void setAwemeTop3(List<AwemeTop> awemeTop3) {
            this.awemeTop3 = awemeTop3;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public long getPlayCount() {
            return playCount;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public String getThumPic() {
            return thumPic;
        }

        public void setThumPic(String thumPic) {
            this.thumPic = thumPic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicDetailUrl() {
            return TopicDetailUrl;
        }

        public void setTopicDetailUrl(String topicDetailUrl) {
            TopicDetailUrl = topicDetailUrl;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        /**
         * Each AwemeTop carries a hidden reference to its Topic, and through it to the
         * ResHotTopic, so keeping one AwemeTop reachable keeps that whole topic listing in memory.
         */
        public class AwemeTop implements Serializable {
            private String authorId;
            private String awemeId;
            private int commentCount;
            private int favoriteCount;
            private int isCollect;
            private String logo;
            private String musicId;
            private String nickName;
            private long releaseTime;
            /**
             * shareCount is a long while commentCount and favoriteCount are int, so arithmetic
             * that mixes these counters is done in long.
             */
            private long shareCount;
            private String thumPic;
            private String title;
            private String uniqueId;
            private String url;

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public String getAwemeId() {
                return awemeId;
            }

            public void setAwemeId(String awemeId) {
                this.awemeId = awemeId;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(int favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getMusicId() {
                return musicId;
            }

            public void setMusicId(String musicId) {
                this.musicId = musicId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public long getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(long releaseTime) {
                this.releaseTime = releaseTime;
            }

            public long getShareCount() {
                return shareCount;
            }

            public void setShareCount(long shareCount) {
                this.shareCount = shareCount;
            }

            public String getThumPic() {
                return thumPic;
            }

            public void setThumPic(String thumPic) {
                this.thumPic = thumPic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
