/*
 * Holds one author search record: identity and location strings, verification and status flags,
 * and engagement counts. The counts cover averages, thirty-day values and lifetime totals. The
 * field names keep their snake_case spelling, and each getter and setter reads or writes one field
 * with no checks. The totals mix int and long types, which matters when callers combine them.
 * Unset numbers are 0 and unset Strings are null.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to fields or methods alters the computed one, and
 * previously serialized instances then fail to deserialize.
 */
public class ResSearchRexpert implements Serializable {
    /**
     * The capitalised field is reached through getAuthorDetailUrl and setAuthorDetailUrl. Bean
     * introspection reports the property as authorDetailUrl, while direct field access sees
     * AuthorDetailUrl.
     */
    private String    AuthorDetailUrl;
    /**
     * Because the accessors copy the snake_case names, as in getAuthor_id, bean introspection
     * reports properties such as author_id. Renaming a field without renaming its accessors makes
     * field-based and property-based names disagree.
     */
    private String    author_id;
    private int       avg_comment;
    private int       avg_favorite;
    private int       avg_share;
    private int       aweme_count;
    /**
     * birthday is a plain int with no format or range check, and it is 0 when unset.
     */
    private int       birthday;
    private int       category_week_rank;
    private String    city;
    private String    country;
    private String    create_time;
    private int       gender;
    /**
     * hint is a double, so decimal values are held only approximately.
     */
    private double    hint;
    private String    introduce;
    /**
     * The is_... and live_status fields are ints, not booleans. Their setters accept any int, so
     * values other than 0 and 1 are stored as given.
     */
    private int       is_collec;
    private int       is_delete;
    private int       is_shop;
    private int       level;
    private int       live_count;
    private int       live_pro_count;
    private int       live_status;
    private String    logo;
    private String    nickname;
    private int       pro_avg_comment;
    private int       pro_avg_favorite;
    private int       pro_avg_share;
    private int       pro_shop_count;
    private int       pro_video_count;
    private String    province;
    private int       public_praise;
    private String    sec_uid;
    private int       star_id;
    private String    sub_category;
    /**
     * The thirty_... counters are stored independently of the total_... and avg_... fields.
     * Nothing here recomputes one from another, so updating a total leaves the thirty-day value
     * unchanged.
     */
    private int       thirty_fans_incr;
    private int       thirty_favorite_incr;
    private int       thirty_video;
    private int       thirty_video_count;
    private int       total_comment;
    /**
     * total_fans and total_comment are ints while total_favorite, total_share and total_video are
     * longs. Multiplying two ints overflows before any widening. For example, 50,000 * 50,000
     * gives a negative int, but casting one side to long first gives 2,500,000,000.
     */
    private int       total_fans;
    private long      total_favorite;
    private long      total_share;
    private long      total_video;
    private String    unique_id;
    private String    university;
    private String    verify_name;
    private int       verify_type;

    public String getAuthorDetailUrl() {
        return AuthorDetailUrl;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public int getAvg_comment() {
        return avg_comment;
    }

    public int getAvg_favorite() {
        return avg_favorite;
    }

    public int getAvg_share() {
        return avg_share;
    }

    public int getAweme_count() {
        return aweme_count;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getCategory_week_rank() {
        return category_week_rank;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getGender() {
        return gender;
    }

    public double getHint() {
        return hint;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_collec() {
        return is_collec;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public int getLevel() {
        return level;
    }

    public int getLive_count() {
        return live_count;
    }

    public int getLive_pro_count() {
        return live_pro_count;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPro_avg_comment() {
        return pro_avg_comment;
    }

    public int getPro_avg_favorite() {
        return pro_avg_favorite;
    }

    public int getPro_avg_share() {
        return pro_avg_share;
    }

    public int getPro_shop_count() {
        return pro_shop_count;
    }

    public int getPro_video_count() {
        return pro_video_count;
    }

    public String getProvince() {
        return province;
    }

    public int getPublic_praise() {
        return public_praise;
    }

    public String getSec_uid() {
        return sec_uid;
    }

    public int getStar_id() {
        return star_id;
    }

    public String getSub_category() {
        return sub_category;
    }

    public int getThirty_fans_incr() {
        return thirty_fans_incr;
    }

    public int getThirty_favorite_incr() {
        return thirty_favorite_incr;
    }

    public int getThirty_video() {
        return thirty_video;
    }

    public int getThirty_video_count() {
        return thirty_video_count;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public int getTotal_fans() {
        return total_fans;
    }

    public long getTotal_favorite() {
        return total_favorite;
    }

    public long getTotal_share() {
        return total_share;
    }

    public long getTotal_video() {
        return total_video;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getUniversity() {
        return university;
    }

    public String getVerify_name() {
        return verify_name;
    }

    public int getVerify_type() {
        return verify_type;
    }

    /**
     * The assignment needs no this because the parameter authorDetailUrl differs in case from the
     * field. Renaming the parameter to AuthorDetailUrl would make it assign itself and leave the
     * field unchanged.
     */
    public void setAuthorDetailUrl(String authorDetailUrl) {
        AuthorDetailUrl = authorDetailUrl;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAvg_comment(int avg_comment) {
        this.avg_comment = avg_comment;
    }

    public void setAvg_favorite(int avg_favorite) {
        this.avg_favorite = avg_favorite;
    }

    public void setAvg_share(int avg_share) {
        this.avg_share = avg_share;
    }

    public void setAweme_count(int aweme_count) {
        this.aweme_count = aweme_count;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setCategory_week_rank(int category_week_rank) {
        this.category_week_rank = category_week_rank;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHint(double hint) {
        this.hint = hint;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIs_collec(int is_collec) {
        this.is_collec = is_collec;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLive_count(int live_count) {
        this.live_count = live_count;
    }

    public void setLive_pro_count(int live_pro_count) {
        this.live_pro_count = live_pro_count;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPro_avg_comment(int pro_avg_comment) {
        this.pro_avg_comment = pro_avg_comment;
    }

    public void setPro_avg_favorite(int pro_avg_favorite) {
        this.pro_avg_favorite = pro_avg_favorite;
    }

    public void setPro_avg_share(int pro_avg_share) {
        this.pro_avg_share = pro_avg_share;
    }

    public void setPro_shop_count(int pro_shop_count) {
        this.pro_shop_count = pro_shop_count;
    }

    public void setPro_video_count(int pro_video_count) {
        this.pro_video_count = pro_video_count;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublic_praise(int public_praise) {
        this.public_praise = public_praise;
    }

    public void setSec_uid(String sec_uid) {
        this.sec_uid = sec_uid;
    }

    public void setStar_id(int star_id) {
        this.star_id = star_id;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public void setThirty_fans_incr(int thirty_fans_incr) {
        this.thirty_fans_incr = thirty_fans_incr;
    }

    public void setThirty_favorite_incr(int thirty_favorite_incr) {
        this.thirty_favorite_incr = thirty_favorite_incr;
    }

    public void setThirty_video(int thirty_video) {
        this.thirty_video = thirty_video;
    }

    public void setThirty_video_count(int thirty_video_count) {
        this.thirty_video_count = thirty_video_count;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    public void setTotal_fans(int total_fans) {
        this.total_fans = total_fans;
    }

    public void setTotal_favorite(long total_favorite) {
        this.total_favorite = total_favorite;
    }

    public void setTotal_share(long total_share) {
        this.total_share = total_share;
    }

    public void setTotal_video(long total_video) {
        this.total_video = total_video;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setVerify_name(String verify_name) {
        this.verify_name = verify_name;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }
}
