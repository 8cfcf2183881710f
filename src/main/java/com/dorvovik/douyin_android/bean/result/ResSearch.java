/*
 * Groups a result into three lists of nested records, plus three int counters, all held as plain
 * fields behind getters and setters with no logic. The counters and the lists are stored
 * separately, and nothing here keeps a counter equal to its list's size, so a reader must choose
 * which one to rely on. The lists are kept by reference: setProduct, setAuthor and setLive store
 * the caller's list and the getters hand that same object back, so edits on either side are
 * shared. Live, Author and Product are inner (non-static) classes, so each element is bound to an
 * enclosing ResSearch instance.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a whole result works only if the List objects passed to the setters and their
 * elements are serializable too; the element classes are Serializable, and as inner classes each
 * also writes out its enclosing ResSearch through the hidden outer reference.
 */
public class ResSearch implements Serializable {
    /**
     * The three counters default to 0 and are separate from the lists; a result can carry
     * pro_count 20 while product holds 10 entries, and nothing here reconciles them.
     */
    private int live_count;
    private int pro_count;
    private int author_count;
    /**
     * Each list stays null until its setter runs, so getProduct, getAuthor and getLive can return
     * null and callers must check before iterating.
     */
    private List<Product> product;
    private List<Author> author;
    private List<Live> live;

    public int getLive_count() {
        return live_count;
    }

    public void setLive_count(int live_count) {
        this.live_count = live_count;
    }

    public int getPro_count() {
        return pro_count;
    }

    public void setPro_count(int pro_count) {
        this.pro_count = pro_count;
    }

    public int getAuthor_count() {
        return author_count;
    }

    public void setAuthor_count(int author_count) {
        this.author_count = author_count;
    }

    /**
     * Returns the stored list itself, not a copy: adding an item to the returned list changes what
     * later calls to getProduct return.
     */
    public List<Product> getProduct() {
        return product;
    }

    /**
     * Keeps the caller's list reference; clearing that list afterwards also empties this result.
     */
    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public List<Author> getAuthor() {
        return author;
    }

    public void setAuthor(List<Author> author) {
        this.author = author;
    }

    public List<Live> getLive() {
        return live;
    }

    /**
     * Replaces only the reference; the previous list is left untouched, and passing null makes
     * getLive return null again.
     */
    public void setLive(List<Live> live) {
        this.live = live;
    }

    /**
     * Live is an inner class, so every instance needs an enclosing ResSearch: from outside it is
     * created as result.new Live(), and its constructor takes that outer object as a hidden
     * parameter.
     */
    public class Live implements Serializable {

        private int status;
        private int view_count;
        private int sound_count;
        private String nickname;
        private String author_id;
        private int is_shop;
        private int gender;
        private String logo;
        private String room_title;
        private String room_url;
        private String room_id;
        private String introduce;
        private String begin_time;
        private int line_count;
        private int favorite_count;
        private int total_fans;
        /**
         * begin_timestamp is a long while end_timestamp below is an int, and ResLiveProHourRank
         * holds both as int; copying this value into any of those int fields needs an explicit
         * cast.
         */
        private long begin_timestamp;
        private int end_timestamp;
        /**
         * Capitalised like the matching field in ResLiveProHourRank; its setter relies on the case
         * difference from its parameter.
         */
        private String LiveDetailUrl;
        private int is_red;
        private String create_time;
        private String room_logo;
        private String topic;
        private String LiveBigDetailUrl;
        private String city;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public int getSound_count() {
            return sound_count;
        }

        public void setSound_count(int sound_count) {
            this.sound_count = sound_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(int is_shop) {
            this.is_shop = is_shop;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public String getRoom_url() {
            return room_url;
        }

        public void setRoom_url(String room_url) {
            this.room_url = room_url;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public int getLine_count() {
            return line_count;
        }

        public void setLine_count(int line_count) {
            this.line_count = line_count;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        public int getTotal_fans() {
            return total_fans;
        }

        public void setTotal_fans(int total_fans) {
            this.total_fans = total_fans;
        }

        public long getBegin_timestamp() {
            return begin_timestamp;
        }

        /**
         * Accepts the full long range; values above 2,147,483,647 fit here but not in
         * end_timestamp or in the int timestamps of ResLiveProHourRank.
         */
        public void setBegin_timestamp(long begin_timestamp) {
            this.begin_timestamp = begin_timestamp;
        }

        public int getEnd_timestamp() {
            return end_timestamp;
        }

        /**
         * Takes an int, so a long from the caller must be cast first: (int) 2147483648L becomes
         * -2147483648, because the cast keeps only the low 32 bits.
         */
        public void setEnd_timestamp(int end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public String getLiveDetailUrl() {
            return LiveDetailUrl;
        }

        /**
         * liveDetailUrl and LiveDetailUrl differ only in case, so the parameter does not shadow
         * the field and the assignment needs no this.
         */
        public void setLiveDetailUrl(String liveDetailUrl) {
            LiveDetailUrl = liveDetailUrl;
        }

        public int getIs_red() {
            return is_red;
        }

        public void setIs_red(int is_red) {
            this.is_red = is_red;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRoom_logo() {
            return room_logo;
        }

        public void setRoom_logo(String room_logo) {
            this.room_logo = room_logo;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getLiveBigDetailUrl() {
            return LiveBigDetailUrl;
        }

        /**
         * Same case rule as setLiveDetailUrl: the lower-case parameter writes the capitalised
         * field.
         */
        public void setLiveBigDetailUrl(String liveBigDetailUrl) {
            LiveBigDetailUrl = liveBigDetailUrl;
        }

        public String getCity() {
            return city;
        }

        /**
         * Live declares no equals or hashCode, so two Live objects with the same room_id stay
         * distinct in a HashSet or as HashMap keys.
         */
        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Author, like Live, is an inner class bound to an enclosing ResSearch and keeps
     * identity-based equals, so entries sharing an author_id are not merged by sets or maps.
     */
    public class Author implements Serializable {

        private int total_fans;
        private int is_shop;
        private int total_favorite;
        private int total_video;
        private int total_comment;
        private int birthday;
        /**
         * hint is the only double in Author; every other numeric field here is an int.
         */
        private double hint;
        private String nickname;
        /**
         * author_id and sec_uid are both text and stored independently; either may be null while
         * the other is set.
         */
        private String author_id;
        private String logo;
        private int gender;
        private String introduce;
        private int total_share;
        private String country;
        private String sec_uid;
        private String province;
        private String category;
        private String university;
        private String verify_name;
        private String city;
        private String unique_id;
        /**
         * star_id uses an underscore here while ResLiveProHourRank names its int starId, so moving
         * a value between the two classes has to map the names by hand.
         */
        private int star_id;
        private int verify_type;
        /**
         * Capitalised field; its setter below uses a parameter with the identical name.
         */
        private String AuthorDetailUrl;
        private String create_time;
        private String sub_category;

        public int getTotal_fans() {
            return total_fans;
        }

        public void setTotal_fans(int total_fans) {
            this.total_fans = total_fans;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(int is_shop) {
            this.is_shop = is_shop;
        }

        public int getTotal_favorite() {
            return total_favorite;
        }

        public void setTotal_favorite(int total_favorite) {
            this.total_favorite = total_favorite;
        }

        public int getTotal_video() {
            return total_video;
        }

        public void setTotal_video(int total_video) {
            this.total_video = total_video;
        }

        public int getTotal_comment() {
            return total_comment;
        }

        public void setTotal_comment(int total_comment) {
            this.total_comment = total_comment;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public double getHint() {
            return hint;
        }

        public void setHint(double hint) {
            this.hint = hint;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getTotal_share() {
            return total_share;
        }

        public void setTotal_share(int total_share) {
            this.total_share = total_share;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getSec_uid() {
            return sec_uid;
        }

        public void setSec_uid(String sec_uid) {
            this.sec_uid = sec_uid;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public String getVerify_name() {
            return verify_name;
        }

        public void setVerify_name(String verify_name) {
            this.verify_name = verify_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public int getStar_id() {
            return star_id;
        }

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public int getVerify_type() {
            return verify_type;
        }

        public void setVerify_type(int verify_type) {
            this.verify_type = verify_type;
        }

        public String getAuthorDetailUrl() {
            return AuthorDetailUrl;
        }

        /**
         * The parameter has exactly the field's name and shadows it, so this. is required: without
         * it the line would assign the parameter to itself and the field would stay null.
         */
        public void setAuthorDetailUrl(String AuthorDetailUrl) {
            this.AuthorDetailUrl = AuthorDetailUrl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSub_category() {
            return sub_category;
        }

        /**
         * category and sub_category are separate Strings; setting one leaves the other unchanged,
         * and nothing checks that they match.
         */
        public void setSub_category(String sub_category) {
            this.sub_category = sub_category;
        }
    }

    /**
     * Product is the element type of the product list; like Live and Author it declares no
     * constructor, so its fields start at 0, 0.0 or null until set.
     */
    public class Product implements Serializable {

        private int author_count;
        private int aweme_count;
        /**
         * commission_rate and price are the two doubles in Product, so both keep fractions;
         * nothing in the class multiplies, rounds or combines them.
         */
        private double commission_rate;
        private String create_time;
        private String ProductDetailUrl;
        private int live_count;
        private String logo;
        private double price;
        private String pro_id;
        private int pv_count;
        /**
         * pv_incr is an int, but pv_incr_cent beside it, like sale_incr_cent and rank_incr, is a
         * String; nothing here parses them, so a caller wanting a number must parse the text and
         * handle a null or malformed value itself.
         */
        private int pv_incr;
        private String pv_incr_cent;
        private int rank;
        /**
         * rank_incr is text while rank above is an int; neither is derived from the other.
         */
        private String rank_incr;
        private int sale_count;
        private int sale_incr;
        private String sale_incr_cent;
        private int source_id;
        private String title;

        public int getAuthor_count() {
            return author_count;
        }

        public void setAuthor_count(int author_count) {
            this.author_count = author_count;
        }

        public int getAweme_count() {
            return aweme_count;
        }

        public void setAweme_count(int aweme_count) {
            this.aweme_count = aweme_count;
        }

        public double getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(double commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProductDetailUrl() {
            return ProductDetailUrl;
        }

        /**
         * As in setAuthorDetailUrl, the parameter shares the field's exact name, so dropping this.
         * would leave ProductDetailUrl null.
         */
        public void setProductDetailUrl(String ProductDetailUrl) {
            this.ProductDetailUrl = ProductDetailUrl;
        }

        public int getLive_count() {
            return live_count;
        }

        public void setLive_count(int live_count) {
            this.live_count = live_count;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPro_id() {
            return pro_id;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public int getPv_count() {
            return pv_count;
        }

        public void setPv_count(int pv_count) {
            this.pv_count = pv_count;
        }

        public int getPv_incr() {
            return pv_incr;
        }

        public void setPv_incr(int pv_incr) {
            this.pv_incr = pv_incr;
        }

        public String getPv_incr_cent() {
            return pv_incr_cent;
        }

        /**
         * Stores the text as given without parsing or trimming, so "5" and " 5" remain different
         * values.
         */
        public void setPv_incr_cent(String pv_incr_cent) {
            this.pv_incr_cent = pv_incr_cent;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRank_incr() {
            return rank_incr;
        }

        /**
         * Stores rank_incr as text; it does not read or change rank.
         */
        public void setRank_incr(String rank_incr) {
            this.rank_incr = rank_incr;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public int getSale_incr() {
            return sale_incr;
        }

        public void setSale_incr(int sale_incr) {
            this.sale_incr = sale_incr;
        }

        public String getSale_incr_cent() {
            return sale_incr_cent;
        }

        public void setSale_incr_cent(String sale_incr_cent) {
            this.sale_incr_cent = sale_incr_cent;
        }

        public int getSource_id() {
            return source_id;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * title may be null when never set, so display code that calls methods on getTitle's
         * result must check it first.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
