/*
 * Carries one flat record of 66 private values, each read and written only through its own getter
 * and setter, with no logic between them. Nothing is computed, checked or linked: a setter stores
 * its argument as given and the matching getter returns it, so whoever fills the object decides
 * every value a reader later sees. Until set, int fields read 0, double fields 0.0 and String
 * fields null, so a reader cannot tell an unset count from a real zero. Instances are Serializable
 * with no declared serialVersionUID, so Java derives the stream identity from the class shape, and
 * adding, removing or retyping a field changes it.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * 直播带货小时榜
 * */
public class ResLiveProHourRank implements Serializable {

    /**
     * These counters are plain ints, so each holds whole numbers from -2,147,483,648 to
     * 2,147,483,647 and reads 0 until its setter runs; no field here is derived from another.
     */
    private int livepro;
    private int score;
    private int rank;
    /**
     * sales is a double while amount and volume near it are ints, so only this value keeps a
     * fractional part: 12.5 stays 12.5 here, where putting it in an int field would need a cast
     * that drops it to 12.
     */
    private double sales;
    private int amount;
    private int livefanRate;
    private int incfan;
    private int avgprice;
    private int avglook;
    private int volume;

    //分类
    private String froms;
    private int categoryId;

    //直播基本信息
    private int status;
    /**
     * Like the counters above, these accept any int including negatives, since their setters only
     * assign.
     */
    private int live_pro_count;
    private int view_count;
    private int is_red;
    private int vip_count;
    private int sound_count;
    private int gift_count;
    private int line_count;
    private int line_time;
    private int live_volume;
    private String nickname;
    private String room_title;
    private String logo;
    private String room_id;
    private String room_url;
    private String topic;
    private String room_qr;
    /**
     * LiveDetailUrl and LiveBigDetailUrl start with a capital letter, unlike the other fields, yet
     * their accessors keep the usual getLiveDetailUrl form; renaming either field changes the
     * default serialized form of this class.
     */
    private String LiveDetailUrl;
    private String LiveBigDetailUrl;
    /**
     * end_time is text and end_timestamp an int; both are stored independently, so setting one
     * leaves the other unchanged and they are not guaranteed to describe the same moment.
     */
    private String end_time;
    private int end_timestamp;
    /**
     * The same holds for begin_time and begin_timestamp: two independent fields with no conversion
     * between them.
     */
    private String begin_time;
    private int begin_timestamp;
    private String room_logo;
    private String create_time;
    private int his_count;
    private String shop_tags;
    /**
     * live_sales is a second double beside sales further up; neither is computed from the other.
     */
    private double live_sales;
    private int sales_count;
    private String introduce;

    //用户属性
    private String author_id;
    private int is_shop;
    private int gender;
    private int birthday;

    //城市属性
    private String city;
    private int provinceId;
    private int cityId;
    private int moreprovinceId;
    private int morecityId;
    private int moregenderId;
    private int starId;
    //定时直播
    private int notice_hour;
    private int notice_time;

    /**
     * The fields from here on have no group heading but behave the same: plain storage with one
     * getter and one setter each.
     */
    private int see_max_count;
    private int sound;
    private int sound_people_count;
    private int fans_min_count;
    private int fans_max_count;
    private int see_his_count;
    private int total_people;
    private int first_totalfans;
    private int moreageId;
    private int total_fans;
    private int liveType;

    /**
     * Getters are listed in alphabetical order of their names and each returns its field as
     * stored, with no default substitution: an unset String comes back null and an unset number as
     * 0.
     */
    public int getAmount() {
        return amount;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public int getAvglook() {
        return avglook;
    }

    public int getAvgprice() {
        return avgprice;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public int getBegin_timestamp() {
        return begin_timestamp;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getEnd_timestamp() {
        return end_timestamp;
    }

    public int getFans_max_count() {
        return fans_max_count;
    }

    public int getFans_min_count() {
        return fans_min_count;
    }

    public int getFirst_totalfans() {
        return first_totalfans;
    }

    public String getFroms() {
        return froms;
    }

    public int getGender() {
        return gender;
    }

    public int getGift_count() {
        return gift_count;
    }

    public int getHis_count() {
        return his_count;
    }

    public int getIncfan() {
        return incfan;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_red() {
        return is_red;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public int getLine_count() {
        return line_count;
    }

    public int getLine_time() {
        return line_time;
    }

    /**
     * Returns the capitalised LiveBigDetailUrl field; null means the setter was never called or
     * was called with null.
     */
    public String getLiveBigDetailUrl() {
        return LiveBigDetailUrl;
    }

    public String getLiveDetailUrl() {
        return LiveDetailUrl;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getLive_pro_count() {
        return live_pro_count;
    }

    public double getLive_sales() {
        return live_sales;
    }

    public int getLive_volume() {
        return live_volume;
    }

    public int getLivefanRate() {
        return livefanRate;
    }

    public int getLivepro() {
        return livepro;
    }

    public String getLogo() {
        return logo;
    }

    public int getMoreageId() {
        return moreageId;
    }

    public int getMorecityId() {
        return morecityId;
    }

    public int getMoregenderId() {
        return moregenderId;
    }

    public int getMoreprovinceId() {
        return moreprovinceId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotice_hour() {
        return notice_hour;
    }

    public int getNotice_time() {
        return notice_time;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getRank() {
        return rank;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_logo() {
        return room_logo;
    }

    public String getRoom_qr() {
        return room_qr;
    }

    public String getRoom_title() {
        return room_title;
    }

    public String getRoom_url() {
        return room_url;
    }

    /**
     * Returns the double unrounded, so display code picks its own formatting; a value computed
     * elsewhere as 0.1 + 0.2 reads back as 0.30000000000000004 because double is binary floating
     * point.
     */
    public double getSales() {
        return sales;
    }

    public int getSales_count() {
        return sales_count;
    }

    public int getScore() {
        return score;
    }

    public int getSee_his_count() {
        return see_his_count;
    }

    public int getSee_max_count() {
        return see_max_count;
    }

    public String getShop_tags() {
        return shop_tags;
    }

    public int getSound() {
        return sound;
    }

    public int getSound_count() {
        return sound_count;
    }

    public int getSound_people_count() {
        return sound_people_count;
    }

    public int getStarId() {
        return starId;
    }

    public int getStatus() {
        return status;
    }

    public String getTopic() {
        return topic;
    }

    public int getTotal_fans() {
        return total_fans;
    }

    public int getTotal_people() {
        return total_people;
    }

    public int getView_count() {
        return view_count;
    }

    public int getVip_count() {
        return vip_count;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Setters, also in alphabetical order, assign their argument with no range or null check, so a
     * negative amount or a null String is stored as given and returned later unchanged.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAvglook(int avglook) {
        this.avglook = avglook;
    }

    public void setAvgprice(int avgprice) {
        this.avgprice = avgprice;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setBegin_timestamp(int begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEnd_timestamp(int end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public void setFans_max_count(int fans_max_count) {
        this.fans_max_count = fans_max_count;
    }

    public void setFans_min_count(int fans_min_count) {
        this.fans_min_count = fans_min_count;
    }

    public void setFirst_totalfans(int first_totalfans) {
        this.first_totalfans = first_totalfans;
    }

    public void setFroms(String froms) {
        this.froms = froms;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public void setHis_count(int his_count) {
        this.his_count = his_count;
    }

    public void setIncfan(int incfan) {
        this.incfan = incfan;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public void setLine_count(int line_count) {
        this.line_count = line_count;
    }

    public void setLine_time(int line_time) {
        this.line_time = line_time;
    }

    /**
     * The parameter liveBigDetailUrl differs from the field LiveBigDetailUrl only by case, and
     * Java names are case-sensitive, so the bare assignment reaches the field without this.
     */
    public void setLiveBigDetailUrl(String liveBigDetailUrl) {
        LiveBigDetailUrl = liveBigDetailUrl;
    }

    /**
     * Same case rule as the setter above: liveDetailUrl does not shadow LiveDetailUrl, so the
     * assignment writes the field.
     */
    public void setLiveDetailUrl(String liveDetailUrl) {
        LiveDetailUrl = liveDetailUrl;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLive_pro_count(int live_pro_count) {
        this.live_pro_count = live_pro_count;
    }

    /**
     * Stores live_sales as given; it does not change sales or any other field.
     */
    public void setLive_sales(double live_sales) {
        this.live_sales = live_sales;
    }

    public void setLive_volume(int live_volume) {
        this.live_volume = live_volume;
    }

    public void setLivefanRate(int livefanRate) {
        this.livefanRate = livefanRate;
    }

    public void setLivepro(int livepro) {
        this.livepro = livepro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoreageId(int moreageId) {
        this.moreageId = moreageId;
    }

    public void setMorecityId(int morecityId) {
        this.morecityId = morecityId;
    }

    public void setMoregenderId(int moregenderId) {
        this.moregenderId = moregenderId;
    }

    public void setMoreprovinceId(int moreprovinceId) {
        this.moreprovinceId = moreprovinceId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice_hour(int notice_hour) {
        this.notice_hour = notice_hour;
    }

    public void setNotice_time(int notice_time) {
        this.notice_time = notice_time;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * rank is stored as given; nothing here compares it with other records, so two instances can
     * carry the same rank.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_logo(String room_logo) {
        this.room_logo = room_logo;
    }

    public void setRoom_qr(String room_qr) {
        this.room_qr = room_qr;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public void setRoom_url(String room_url) {
        this.room_url = room_url;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public void setSales_count(int sales_count) {
        this.sales_count = sales_count;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSee_his_count(int see_his_count) {
        this.see_his_count = see_his_count;
    }

    public void setSee_max_count(int see_max_count) {
        this.see_max_count = see_max_count;
    }

    public void setShop_tags(String shop_tags) {
        this.shop_tags = shop_tags;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setSound_count(int sound_count) {
        this.sound_count = sound_count;
    }

    public void setSound_people_count(int sound_people_count) {
        this.sound_people_count = sound_people_count;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTotal_fans(int total_fans) {
        this.total_fans = total_fans;
    }

    public void setTotal_people(int total_people) {
        this.total_people = total_people;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setVip_count(int vip_count) {
        this.vip_count = vip_count;
    }

    /**
     * Every field is independent of the rest, so the setters may be called in any order and any
     * subset of them.
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }
}
