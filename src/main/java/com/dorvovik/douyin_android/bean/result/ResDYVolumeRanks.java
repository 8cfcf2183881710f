/*
 * Holds one ranking result: an overall count, an update flag, a timeSpan value and a list of Rank
 * entries. Each entry is a serializable record with fields such as price, commission_rate, sale
 * and pv counts and their increments. All members are plain fields behind getters and setters with
 * no validation, so count, timeSpan and the list are independent values that only the caller keeps
 * consistent. Each Rank belongs to an outer ResDYVolumeRanks and is written along with it by Java
 * serialization.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResDYVolumeRanks implements Serializable{

    /**
     * timeSpan	更新时间戳
     * count	总数
     * ranks	【List】排行：
     * rank	等级
     * create_time	建档时间--客户端不用管
     * source_id	无需使用--客户端不用管
     * isCollect	收藏状态--客户端不用管
     * pv_incr	流量增量
     * rank_incr	排名增量
     * sale_incr	销量增量
     * pv_incr_cent	流量增量百分比
     * sale_incr_cent	销量增量百分比
     * author_count	相关博主数
     * aweme_count	相关视频数
     * commission_rate	佣金比例
     * live_count	相关直播数
     * logo	商品图片
     * pro_id	商品ID
     * price	商品价格
     * sale_count	商品销量
     * title	商品标题
     * ProductDetailUrl	商品详情URL
     * isUpdate	是否有更带数据
     * timeSpan	更新时间
     */

    private int count;
    /**
     * Boolean field named isUpdate with accessors isUpdate() and setUpdate(), so bean-property
     * tools see a property called update, not isUpdate.
     */
    private boolean isUpdate;
    /**
     * Nothing keeps count equal to ranks.size(); for example count can be 100 while the list holds
     * 20 entries.
     */
    private List<Rank> ranks;
    /**
     * An int holds at most 2,147,483,647, whereas ResExpertBlueV stores its timeSpan as a long.
     */
    private int timeSpan;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list reference, which is null until setRanks is called.
     */
    public List<Rank> getRanks() {
        return ranks;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Rank is a non-static inner class, so every instance carries a reference to its
     * ResDYVolumeRanks. It implements Serializable, as its outer class does.
     */
    public class Rank implements Serializable{

        /**
         * author_count	相关博主数
         * aweme_count	相关视频数
         * commission_rate	佣金比例
         * create_time	建档时间--客户端不用管
         * source_id	无需使用--客户端不用管
         * isCollect	收藏状态--客户端不用管
         * pv_incr	流量增量
         * rank_incr	排名增量
         * sale_incr	销量增量
         */

        private int author_count;
        private int aweme_count;
        /**
         * Doubles use binary floating point, so a rate or price such as 0.1 is not exact and sums
         * can show small rounding errors; round or format before display.
         */
        private double commission_rate;
        private String create_time;
        private int isCollect;
        private int live_count;
        private String logo;
        private double price;
        private String pro_id;
        private String ProductDetailUrl;
        /**
         * pv_count is an int while pv_incr is a long, so copying an increment into the count needs
         * a cast, and values above 2,147,483,647 would wrap.
         */
        private int pv_count;
        private long pv_incr;
        private String pv_incr_cent; // 流量增量百分比
        private int rank;
        /**
         * Unlike rank, the rank change is text, so comparing or adding it needs parsing first.
         */
        private String rank_incr; // 排名增量
        private long sale_count;
        private long sale_incr; // 销量增量
        private String sale_incr_cent; // 销量增量百分比
        /**
         * Snake-case field names match their accessor names, such as getSource_id, so the bean
         * property names equal the field names.
         */
        private int source_id;
        private String title;

        public int getAuthor_count() {
            return author_count;
        }

        public int getAweme_count() {
            return aweme_count;
        }

        public double getCommission_rate() {
            return commission_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getLive_count() {
            return live_count;
        }

        public String getLogo() {
            return logo;
        }

        public double getPrice() {
            return price;
        }

        public String getPro_id() {
            return pro_id;
        }

        public String getProductDetailUrl() {
            return ProductDetailUrl;
        }

        public int getPv_count() {
            return pv_count;
        }

        public long getPv_incr() {
            return pv_incr;
        }

        public String getPv_incr_cent() {
            return pv_incr_cent;
        }

        public int getRank() {
            return rank;
        }

        public String getRank_incr() {
            return rank_incr;
        }

        public long getSale_count() {
            return sale_count;
        }

        public long getSale_incr() {
            return sale_incr;
        }

        public String getSale_incr_cent() {
            return sale_incr_cent;
        }

        public int getSource_id() {
            return source_id;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor_count(int author_count) {
            this.author_count = author_count;
        }

        public void setAweme_count(int aweme_count) {
            this.aweme_count = aweme_count;
        }

        public void setCommission_rate(double commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setLive_count(int live_count) {
            this.live_count = live_count;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public void setProductDetailUrl(String productDetailUrl) {
            // No this prefix is needed because the parameter and field differ only in the case of
            // their first letter.
            ProductDetailUrl = productDetailUrl;
        }

        public void setPv_count(int pv_count) {
            this.pv_count = pv_count;
        }

        public void setPv_incr(long pv_incr) {
            this.pv_incr = pv_incr;
        }

        public void setPv_incr_cent(String pv_incr_cent) {
            this.pv_incr_cent = pv_incr_cent;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRank_incr(String rank_incr) {
            this.rank_incr = rank_incr;
        }

        public void setSale_count(long sale_count) {
            this.sale_count = sale_count;
        }

        public void setSale_incr(long sale_incr) {
            this.sale_incr = sale_incr;
        }

        public void setSale_incr_cent(String sale_incr_cent) {
            this.sale_incr_cent = sale_incr_cent;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        /**
         * Setters in Rank store values unchecked, so negative counts or null strings are kept as
         * given.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
