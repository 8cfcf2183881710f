// Stand-in for the app's backend, for local runs and tests only. It is not the real service.
// This part holds the small JSON data set and answers the ranking and search endpoints.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.Api;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Req;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads JSON arrays from a directory into in-memory lists when constructed, rewrites every string
 * that starts with "/static/" to begin with base, files each record under a "kind-id" key in refs,
 * adds a detail-page URL, and derives live and video times from the construction time. register
 * maps endpoint names to handlers that read request parameters, filter the records, sort them by a
 * figure, page the result and build each row with out, which deep-copies a record and adds
 * snake_case and lower-case aliases of its camelCase fields. Ranked figures are the stored value
 * times 1, 7 or 30 for the rank type, varied by a hash of id, date and rank type, so the same
 * request on the same day returns the same order. A date after today or more than 366 days back
 * gives an empty list, and month ranks (rank type 3) throw code 1003 unless the account's level is
 * nonzero. Only the experts' "included" flag and the added pad experts change after loading,
 * through include and resetExperts.
 */
final class Catalog {
    static final ZoneId CN = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(CN);
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(CN);
    static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    final String base;
    final long startSec = Instant.now().getEpochSecond();
    final List<JsonObject> experts, goods, shops, brands, lives, videos, music, topics, banners, areas;
    final List<JsonObject> authorCats = new ArrayList<>(), goodsCats = new ArrayList<>();
    final JsonObject nav, vip;
    final Map<String, JsonObject> refs = new HashMap<>();   // "expert-1001" -> record
    final Map<String, Integer> includedAtStart = new HashMap<>();   // expert id -> "included" in the data set

    Catalog(Path dir, String base) throws IOException {
        this.base = base;
        experts = load(dir, "experts.json", "expert", "AuthorDetailUrl");
        for (JsonObject e : experts) includedAtStart.put(s(e, "id"), i(e, "included"));
        goods = load(dir, "goods.json", "goods", "ProductDetailUrl");
        shops = load(dir, "shops.json", "shop", "ShopDetailUrl");
        brands = load(dir, "brands.json", "brand", "BrandDetailUrl");
        lives = load(dir, "lives.json", "live", "LiveDetailUrl");
        videos = load(dir, "videos.json", "video", "VideoDetailUrl");
        music = load(dir, "music.json", "music", "MusicDetailUrl");
        topics = load(dir, "topics.json", "topic", "TopicDetailUrl");
        banners = load(dir, "banners.json", "banner", null);
        areas = load(dir, "areas.json", null, null);
        JsonObject cats = read(dir, "categories.json").getAsJsonObject();
        cats.getAsJsonArray("author").forEach(e -> authorCats.add(e.getAsJsonObject()));
        cats.getAsJsonArray("goods").forEach(e -> goodsCats.add(e.getAsJsonObject()));
        nav = read(dir, "navigation.json").getAsJsonObject();
        vip = read(dir, "vip.json").getAsJsonObject();
        for (JsonObject l : lives) {
            long begin = startSec - l.get("beginAgoMin").getAsLong() * 60;
            long end = l.get("status").getAsInt() == 2 ? 0 : begin + l.get("lengthMin").getAsLong() * 60;
            put(l, "beginTimestamp", begin, "endTimestamp", end, "beginUnx", begin, "endUnix", end,
                    "beginTime", TIME.format(Instant.ofEpochSecond(begin)), "createTime", TIME.format(Instant.ofEpochSecond(begin)),
                    "endTime", end == 0 ? "" : TIME.format(Instant.ofEpochSecond(end)), "roomUrl", s(l, "LiveDetailUrl"),
                    "roomQr", base + "/static/img.png", "liveproduct", l.get("liveProCount"),
                    "LiveBigDetailUrl", s(l, "LiveDetailUrl") + "&view=big");
        }
        for (JsonObject v : videos) {
            long rel = startSec - v.get("ageHours").getAsLong() * 3600;
            put(v, "releaseTime", rel, "createTime", rel, "url", s(v, "VideoDetailUrl"));
        }
        for (JsonObject m : music) put(m, "createTime", startSec - m.get("ageHours").getAsLong() * 3600);
    }

    private static JsonElement read(Path dir, String file) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(file), StandardCharsets.UTF_8));
    }

    /** Loads an array, points /static/ values at this server and adds the detail-page URL. */
    private List<JsonObject> load(Path dir, String file, String kind, String detailField) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : read(dir, file).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/static/")) {
                    f.setValue(new JsonPrimitive(base + v.getAsString()));
                }
            }
            if (kind != null) {
                String ref = kind + "-" + o.get("id").getAsString();
                refs.put(ref, o);
                if (detailField != null) o.addProperty(detailField, base + "/static/detail?id=" + ref);
            }
            out.add(o);
        }
        return out;
    }

    JsonObject byRef(String ref) { return refs.get(ref); }

    /**
     * Test-only (POST /_test/experts?pad=): puts the experts back as the data set has them (drops
     * added ones, undoes inclusions made through API_INCLUDE), then adds `pad` included experts
     * copied from the first one, ids 9001.., ranking below the data set's own, so a rank list runs
     * over one page. Returns the number of experts.
     */
    int resetExperts(int pad) {
        experts.removeIf(e -> i(e, "id") > 9000);
        refs.keySet().removeIf(k -> k.startsWith("expert-9"));
        for (JsonObject e : experts) e.addProperty("included", includedAtStart.getOrDefault(s(e, "id"), 1));
        for (int k = 1; k <= pad; k++) {
            JsonObject e = experts.get(0).deepCopy();
            int id = 9000 + k;
            put(e, "id", id, "authorId", id, "uid", String.valueOf(id), "sec_uid", "SEC" + id, "nickName", "候补达人" + k,
                    "uniqueId", "pad_" + k, "fansIncr", 1, "included", 1,
                    "AuthorDetailUrl", base + "/static/detail?id=expert-" + id);
            experts.add(e);
            refs.put("expert-" + id, e);
        }
        return experts.size();
    }

    void register(Map<String, Api> a) {
        a.put("API_GET_AUTHOR_CATEGORY", r -> Reply.ok(authorCats, authorCats.size()));
        a.put("API_CATEGORIES_NEW", r -> Reply.ok(goodsCats, goodsCats.size()));
        a.put("API_AREA_SEARCH", r -> Reply.ok(areas, areas.size()));
        a.put("API_ACTIVITIES", this::banners);
        a.put("API_FANSRANK", r -> fansRank(r, false));
        a.put("API_FANSRANK_ANONYMOUS", r -> fansRank(r, true));
        a.put("API_FANSRANK_TRADE", this::areaRank);
        a.put("API_FIND_BLUEV_RANKS", this::blueVRank);
        a.put("API_DYVOLUME_RANK", r -> goodsRank(r, false));
        a.put("API_POST_DYVOLUMERANKS_ANONYMOUS", r -> goodsRank(r, true));
        a.put("API_GOODS_LIVE_RANK", this::videoGoodsRank);
        a.put("API_GOODS_BRANDS_RANK", this::brandRank);
        a.put("API_GOODS_SHOPS_RANK", this::shopRank);
        a.put("API_SHOP_SEARCH_ANONYMONS", this::homeShops);
        a.put("API_GOODS_EXPERT_RANK", this::goodsExpertRank);
        a.put("API_LIVE_PRO_HOUR_RANK", r -> liveHourRank(r, false));
        a.put("API_LIVE_PRO_HOURRANK_ANONYMOUS", r -> liveHourRank(r, true));
        a.put("POST_LIVE_AUTHOR_RANK", this::liveAuthorRank);
        a.put("API_GET_LIVE_PRODUCTRANK", this::liveGoodsRank);
        a.put("API_AWEME_SEARCH", r -> videoRank(r, false));
        a.put("API_AWEME_SEARCH_ANONYMOUS", r -> videoRank(r, true));
        a.put("API_MUSIC_FIND", this::musicRank);
        a.put("API_GET_TOPICLIST", this::topicRank);
        a.put("API_SEARCH", this::search);
        a.put("API_SEARCH_EXPERT", this::searchExperts);
        a.put("API_SEARCH_GOODS", this::searchGoods);
        a.put("API_SEARCH_LIVE", this::searchLives);
        a.put("API_GET_AUTHOR_SEARCH", this::authorSearch);
        a.put("API_INCLUDE", this::include);
    }

    // ---- home ----

    private Reply banners(Req r) {
        String now = TIME.format(Instant.now());
        List<JsonObject> list = filter(banners, b -> i(b, "status") == 1 && s(b, "endTime").compareTo(now) > 0);
        list.sort(Comparator.comparingDouble(b -> d(b, "rank")));
        return Reply.ok(list, list.size());
    }

    private Reply homeShops(Req r) {
        List<JsonObject> list = sorted(shops, s -> d(s, "volume"), true);
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < Math.min(5, list.size()); n++) out.add(out(list.get(n), "rank", n + 1, "shopUrl", s(list.get(n), "ShopDetailUrl")));
        return Reply.ok(map("shopList", out, "timeUnix", now()), out.size());
    }

    // ---- experts ----

    private Reply fansRank(Req r, boolean anon) {
        if (!anon) r.need();
        int rankType = r.i("rankType", 1);
        if (!anon) monthGate(r, rankType);
        LocalDate date = rankDate(r.p("date"));
        int cat = r.i("category", 0), fans = r.i("fans", 0), fav = r.i("favorite", 0), video = r.i("video", 0);
        boolean shop = r.i("isshop", 0) == 1;
        String key = anon ? "" : r.p("key");
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && (cat == 0 || i(e, "categoryId") == cat)
                && in(d(e, "totalFans"), fans - 2, 0, 1e4, 1e5, 1e6, 5e6, Double.MAX_VALUE)
                && in(d(e, "totalFavorite"), fav - 2, 0, 1e4, 1e5, 1e6, Double.MAX_VALUE)
                && in(d(e, "totalVideo"), video, 0, 10, 50, 100, Double.MAX_VALUE)
                && (!shop || i(e, "isShop") == 1) && kw(key, e, "nickName", "uniqueId"));
        return ranked(r, list, date, rankType, "fansIncr", r.i("pageindex", 1), r.i("pagesize", 30), (e, n, v) ->
                out(e, "fansIncr", v, "fansDecr", Math.round(v * 0.05), "rank", n, "rankInc", inc(e, date),
                        "createDate", date.toString(), "searchDate", epoch(date), "sortType", rankType, "isNew", 0),
                page -> map("list", page, "timeUnix", now()));
    }

    private Reply areaRank(Req r) {
        r.need();
        int rankType = r.i("rankType", 1);
        monthGate(r, rankType);
        LocalDate date = rankDate(r.p("date"));
        int province = r.i("provinceId", 0), city = r.i("cityId", 0), cat = r.i("category", 0), fans = r.i("fans", 0);
        boolean shop = r.i("isshop", 0) == 1;
        String key = r.p("key");
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && (province == 0 || i(e, "provinceId") == province)
                && (city == 0 || i(e, "cityId") == city) && (cat == 0 || i(e, "categoryId") == cat)
                && in(d(e, "totalFans"), fans - 2, 0, 1e4, 1e5, 1e6, 5e6, Double.MAX_VALUE)
                && (!shop || i(e, "isShop") == 1) && kw(key, e, "nickName", "uniqueId"));
        return ranked(r, list, date, rankType, "fansIncr", r.i("pageindex", 1), r.i("pagesize", 30), (e, n, v) ->
                out(e, "fansIncr", v, "videoIncr", Math.round(v / 2000 + 1), "favoriteIncr", Math.round(v * 15),
                        "commentIncr", Math.round(v * 0.8), "shareIncr", Math.round(v * 0.3), "rank", n, "rankInc", inc(e, date),
                        "createDate", date.toString(), "searchDate", epoch(date), "sortType", rankType, "isNew", 0),
                page -> map("list", page));
    }

    private Reply blueVRank(Req r) {
        r.need();
        int rankType = r.i("RankType", 1);
        monthGate(r, rankType);
        LocalDate date = rankDate(r.p("Time"));
        int cat = r.i("Category", 0);
        boolean shop = r.i("IsShop", 0) == 1;
        double[] fans = labelRange(r.p("FansNum"));
        String key = r.p("Keyword");
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && i(e, "verifyType") == 2
                && (cat == 0 || i(e, "categoryId") == cat) && d(e, "totalFans") >= fans[0] && d(e, "totalFans") < fans[1]
                && (!shop || i(e, "isShop") == 1) && kw(key, e, "nickName", "uniqueId", "verifyName"));
        return ranked(r, list, date, rankType, "fansIncr", r.i("Index", 1), r.i("Size", 30), (e, n, v) ->
                out(e, "fansIncr", v, "favoriteIncr", Math.round(v * 15), "commentIncr", Math.round(v * 0.8),
                        "shareIncr", Math.round(v * 0.3), "rank", n, "change", inc(e, date)),
                page -> map("masters", page, "timeSpan", now(), "totalCount", 0));
    }

    private Reply goodsExpertRank(Req r) {
        r.need();
        LocalDate date = rankDate(r.p("time"));
        String key = r.p("keyword");
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && i(e, "isShop") == 1 && kw(key, e, "nickName", "uniqueId"));
        return ranked(r, list, date, 1, "forecastSaleroom", r.i("page", 1), r.i("size", 30), (e, n, v) ->
                out(e, "fans_count", d(e, "totalFans"), "live_sales", v, "thirty_count", i(e, "liveCount"),
                        "video_count", i(e, "totalVideo"), "pro_favorite_incr", Math.round(v / 10), "rank", n,
                        "create_time", date.toString()), page -> page);
    }

    // ---- goods ----

    private Reply goodsRank(Req r, boolean anon) {
        if (!anon) r.need();
        int rankType = r.i("RankType", 1);
        if (!anon) monthGate(r, rankType);
        LocalDate date = rankDate(r.p("Time"));
        int cat = r.i("CategoryId", 0), from = r.i("ProFrom", -1);
        String field = r.i("SortValue", 1) == 2 ? "amount" : "saleIncr";
        String key = r.p("Keyword");
        List<JsonObject> list = filter(goods, g -> (cat == 0 || i(g, "categoryId") == cat) && (from < 0 || i(g, "proFrom") == from)
                && kw(key, g, "title", "brand"));
        return ranked(r, list, date, rankType, field, r.i("Index", 1), r.i("Size", anon ? 6 : 30), (g, n, v) -> {
            double sale = period(g, "saleIncr", date, rankType);
            return out(g, "sale_incr", sale, "sale_count", d(g, "volume"), "pv_count", d(g, "pvCount"),
                    "pv_incr", period(g, "pvIncr", date, rankType), "sale_incr_cent", pct(g, date, "s"),
                    "pv_incr_cent", pct(g, date, "p"), "rank", n, "rank_incr", String.valueOf(inc(g, date)),
                    "source_id", i(g, "proFrom"), "commission_rate", d(g, "commissionRate") / 100, "create_time", date.toString(),
                    "isCollect", r.account != null && r.account.hasCollected("goods-" + s(g, "id")) ? 1 : 0);
        }, page -> map("count", 0, "isUpdate", true, "ranks", page, "timeSpan", now()));
    }

    private Reply videoGoodsRank(Req r) {
        r.need();
        int dateType = r.i("DateType", 1);
        monthGate(r, dateType);
        LocalDate date = rankDate(r.p("Time"));
        int cat = r.i("CategoryId", 0);
        String key = r.p("Keyword");
        List<JsonObject> list = filter(videos, v -> {
            JsonObject g = refs.get("goods-" + s(v, "proId"));
            return i(v, "isPro") == 1 && g != null && (cat == 0 || i(g, "categoryId") == cat)
                    && (kw(key, v, "title", "nickName") || kw(key, g, "title"));
        });
        return ranked(r, list, date, dateType, "volume", r.i("Index", 1), r.i("Size", 30), (v, n, val) -> {
            JsonObject g = refs.get("goods-" + s(v, "proId"));
            return out(v, "proTitle", s(g, "title"), "brand", s(g, "brand"), "proFrom", s(g, "proFrom"),
                    "categoryId", s(g, "categoryId"), "volume", val, "rank", n, "rankType", dateType,
                    "createDate", date.toString(), "publishTime", v.get("releaseTime"));
        }, page -> map("count", 0, "ranks", page, "timeSpan", now(), "isUpdate", true));
    }

    private Reply brandRank(Req r) {
        r.need();
        String dates = r.any("Date", "endDate");
        LocalDate end = rankDate(dates);
        Matcher m = DATE.matcher(dates);
        LocalDate start = m.find() ? parseDate(m) : end;
        long days = Math.max(1, ChronoUnit.DAYS.between(start, end) + 1);
        int cat = r.i("CategoryId", 0);
        String key = r.p("BrandName");
        String field = switch (r.i("orderValue", 3)) { case 1 -> "salesVolume"; case 2 -> "sellLive"; case 4 -> "sellVideo"; default -> "salesAmount"; };
        List<JsonObject> list = filter(brands, b -> (cat == 0 || i(b, "categoryId") == cat) && kw(key, b, "brandName"));
        if (outOfRange(end)) list.clear();
        ToDoubleFunction<JsonObject> val = b -> Math.round(d(b, field) * days * (0.6 + 0.8 * frac(s(b, "id") + end)));
        list = sorted(list, val, r.i("orderType", 1) == 1);
        List<JsonObject> page = page(list, r.i("page", 1), r.i("size", 30));
        List<Object> out = new ArrayList<>();
        for (JsonObject b : page) {
            double f = 0.6 + 0.8 * frac(s(b, "id") + end);
            out.add(out(b, "salesAmount", Math.round(d(b, "salesAmount") * days * f), "salesVolume", Math.round(d(b, "salesVolume") * days * f),
                    "sellLive", Math.round(d(b, "sellLive") * f), "sellVideo", Math.round(d(b, "sellVideo") * f)));
        }
        return Reply.ok(out, list.size());
    }

    private Reply shopRank(Req r) {
        r.need();
        LocalDate date = rankDate(r.p("date"));
        int cat = r.i("categoryId", 0);
        String key = r.p("key");
        String field = switch (r.i("sort", 5)) {
            case 1 -> "amount"; case 2 -> "views"; case 3 -> "visitor"; case 4 -> "conversionRatio"; default -> "volume";
        };
        boolean desc = r.i("orderBy", 0) == 0;
        int pageNo = r.i("pageIndex", 1), size = r.i("pageSize", 30);
        List<JsonObject> list = filter(shops, s -> (cat == 0 || i(s, "categoryId") == cat) && kw(key, s, "shopTitle"));
        if (outOfRange(date)) list.clear();
        ToDoubleFunction<JsonObject> val = s -> field.equals("conversionRatio") ? d(s, field) : period(s, field, date, 1) / 30.0;
        list = sorted(list, val, desc);
        List<JsonObject> page = page(list, pageNo, size);
        int offset = (Math.max(pageNo, 1) - 1) * Math.max(size, 1);
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < page.size(); n++) {
            JsonObject s = page.get(n);
            double f = 0.6 + 0.8 * frac(s(s, "id") + date + 1);
            out.add(out(s, "rank", offset + n + 1, "diff", inc(s, date), "isNew", 0, "createTime", date.toString(),
                    "volume", Math.round(d(s, "volume") / 30 * f), "volumeIncr", Math.round(d(s, "volume") / 300 * f),
                    "amount", Math.round(d(s, "amount") / 30 * f), "views", Math.round(d(s, "views") / 30 * f),
                    "viewsIncr", Math.round(d(s, "views") / 300 * f), "visitor", Math.round(d(s, "visitor") / 30 * f),
                    "associatedAuthorIncr", Math.round(f), "associatedVideoIncr", Math.round(3 * f),
                    "associatedliveIncr", Math.round(f), "extensionProIncr", 0, "shopUrl", s(s, "ShopDetailUrl")));
        }
        return Reply.ok(map("shopList", out, "timeUnix", now()), list.size());
    }

    // ---- live ----

    private Reply liveHourRank(Req r, boolean anon) {
        if (!anon) r.need();
        String key = anon ? "" : r.p("keyword");
        List<JsonObject> list = sorted(filter(lives, l -> kw(key, l, "nickName", "roomTitle")), l -> d(l, "liveSales"), true);
        if (anon && list.size() > 6) list = list.subList(0, 6);
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < list.size(); n++) {
            JsonObject l = list.get(n);
            out.add(out(l, "rank", n + 1, "sales", d(l, "liveSales"), "volume", i(l, "liveVolume"), "see_max_count", i(l, "peoplePeak"),
                    "total_people", i(l, "viewCount"), "categoryId", i(l, "categoryId")));
        }
        return Reply.ok(out, out.size());
    }

    private Reply liveAuthorRank(Req r) {
        r.need();
        int rankType = r.i("RankType", 1);
        monthGate(r, rankType);
        LocalDate date = rankDate(r.p("Time"));
        int cat = r.i("CategoryId", 0);
        String pro = r.p("ProCategoryName"), key = r.p("Keyword");
        boolean anyPro = pro == null || pro.isBlank() || pro.equals("全部") || pro.equals("不限");
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && i(e, "liveCount") > 0
                && (cat == 0 || i(e, "categoryId") == cat) && (anyPro || s(e, "proCategories").contains(pro))
                && kw(key, e, "nickName", "uniqueId"));
        return ranked(r, list, date, rankType, "forecastSaleroom", r.i("Index", 1), r.i("Size", 30), (e, n, v) ->
                out(e, "forecastSaleroom", v, "forecastVolume", period(e, "forecastVolume", date, rankType), "rank", n,
                        "createDate", date.toString()),
                page -> map("totalCount", 0, "ranks", page));
    }

    private Reply liveGoodsRank(Req r) {
        r.need();
        int rankType = r.i("RankType", 1);
        monthGate(r, rankType);
        LocalDate date = rankDate(r.p("Time"));
        int cat = r.i("Procategory", 0);
        String key = r.p("Keyword");
        List<JsonObject> list = filter(goods, g -> d(g, "liveVolume") > 0 && (cat == 0 || i(g, "categoryId") == cat) && kw(key, g, "title", "brand"));
        return ranked(r, list, date, rankType, "liveVolume", r.i("Index", 1), r.i("Size", 30), (g, n, v) ->
                out(g, "volume", v, "amount", Math.round(v * d(g, "price") * 100) / 100.0, "change", String.valueOf(inc(g, date)),
                        "couponAfterPrice", (int) Math.round(d(g, "price") - d(g, "couponPrice")), "livePrice", d(g, "price"),
                        "peoplePeak", Math.round(v / 3), "proLogo", s(g, "logo"), "proTitle", s(g, "title"),
                        "profrom", i(g, "proFrom"), "rank", n, "createDate", date.toString()),
                page -> map("timespan", now(), "totalCount", 0, "ranks", page));
    }

    // ---- video, music, topics ----

    private Reply videoRank(Req r, boolean anon) {
        if (!anon) r.need();
        int cat = anon ? 0 : r.i("category", 0), gender = anon ? 3 : r.i("more_gender", 3);
        boolean pro = !anon && r.i("is_pro", 0) == 1;
        double[] dur = anon ? new double[]{0, Double.MAX_VALUE} : msRange(r.p("duration"));
        double hours = anon ? Double.MAX_VALUE : window(r.p("time"));
        String key = anon ? "" : r.p("keyword");
        String sort = anon ? "favoriteCount" : r.any("sort");
        String field = videos.get(0).has(sort) ? sort : "favoriteCount";
        boolean asc = !anon && "asc".equalsIgnoreCase(r.p("order_by"));
        List<JsonObject> list = filter(videos, v -> (cat == 0 || i(v, "categoryId") == cat) && (gender != 1 && gender != 2 || i(v, "gender") == gender)
                && (!pro || i(v, "isPro") == 1) && d(v, "duration") >= dur[0] && d(v, "duration") <= dur[1]
                && d(v, "ageHours") <= hours && kw(key, v, "title", "nickName"));
        list = sorted(list, v -> d(v, field), !asc);
        List<JsonObject> page = anon ? list.subList(0, Math.min(5, list.size())) : page(list, r.i("page", 1), r.i("size", 30));
        List<Object> out = new ArrayList<>();
        for (JsonObject v : page) {
            out.add(out(v, "is_collec", r.account != null && r.account.hasCollected("video-" + s(v, "id")) ? 1 : 0, "is_delete", 0,
                    "create_time", v.get("releaseTime")));
        }
        return Reply.ok(out, list.size());
    }

    private Reply musicRank(Req r) {
        r.need();
        double hours = window(r.p("DateRange"));
        String key = r.p("title");
        List<JsonObject> list = sorted(filter(music, m -> d(m, "ageHours") <= hours && kw(key, m, "title", "authorName")), m -> d(m, "userCount"), true);
        List<Object> out = new ArrayList<>();
        for (JsonObject m : page(list, r.i("pageIndex", 1), r.i("pageSize", 30))) {
            List<Object> awemes = new ArrayList<>();
            for (JsonObject v : filter(videos, v -> s(v, "musicId").equals(s(m, "musicId")))) {
                awemes.add(map("awemeId", s(v, "awemeId"), "favoriteCount", i(v, "favoriteCount"), "isCollect", collected(r, "video", v),
                        "musicId", s(m, "musicId"), "thumPic", s(v, "thumPic"), "url", s(v, "url")));
            }
            out.add(out(m, "isCollect", collected(r, "music", m), "awemeList", awemes));
        }
        return Reply.ok(out, list.size());
    }

    private Reply topicRank(Req r) {
        r.need();
        double hours = window(r.p("DateRange"));
        String key = r.p("title");
        String field = r.i("SortValue", 1) == 2 ? "playCount" : "useCount";
        List<JsonObject> list = sorted(filter(topics, t -> d(t, "ageHours") <= hours && kw(key, t, "title")), t -> d(t, field), true);
        List<Object> out = new ArrayList<>();
        for (JsonObject t : page(list, r.i("Index", 1), r.i("Size", 30))) {
            out.add(out(t, "isCollect", collected(r, "topic", t), "awemeTop3", topicVideos(r, t, 3)));
        }
        return Reply.ok(map("timeSpan", now(), "totalCount", list.size(), "topics", out), list.size());
    }

    List<Object> topicVideos(Req r, JsonObject t, int max) {
        List<Object> out = new ArrayList<>();
        for (JsonElement id : t.getAsJsonArray("awemeIds")) {
            JsonObject v = refs.get("video-" + id.getAsString());
            JsonObject e = v == null ? null : refs.get("expert-" + s(v, "authorId"));
            if (v == null || out.size() >= max) continue;
            out.add(map("authorId", s(v, "authorId"), "awemeId", s(v, "awemeId"), "commentCount", i(v, "commentCount"),
                    "favoriteCount", i(v, "favoriteCount"), "isCollect", collected(r, "video", v), "logo", s(v, "logo"),
                    "musicId", s(v, "musicId"), "nickName", s(v, "nickName"), "releaseTime", v.get("releaseTime"),
                    "shareCount", i(v, "shareCount"), "thumPic", s(v, "thumPic"), "title", s(v, "title"),
                    "uniqueId", e == null ? "" : s(e, "uniqueId"), "url", s(v, "url")));
        }
        return out;
    }

    // ---- search ----

    private Reply search(Req r) {
        r.need();
        String key = r.p("keyword");
        List<Object> a = new ArrayList<>(), p = new ArrayList<>(), l = new ArrayList<>();
        for (JsonObject e : filter(experts, e -> i(e, "included") == 1 && kw(key, e, "nickName", "uniqueId"))) a.add(out(e));
        for (JsonObject g : filter(goods, g -> kw(key, g, "title", "brand"))) {
            p.add(out(g, "sale_count", d(g, "volume"), "sale_incr", d(g, "saleIncr"), "pv_count", d(g, "pvCount"), "source_id", i(g, "proFrom")));
        }
        for (JsonObject x : filter(lives, x -> kw(key, x, "nickName", "roomTitle"))) l.add(out(x));
        return Reply.ok(map("author_count", a.size(), "pro_count", p.size(), "live_count", l.size(), "author", a, "product", p, "live", l),
                a.size() + p.size() + l.size());
    }

    private Reply searchExperts(Req r) {
        r.need();
        String key = r.p("keyword");
        int cat = r.i("category", 0), gender = r.i("gender", 3), verify = r.i("verify_type", 3);
        boolean shop = r.i("is_shop", 0) == 1;
        double[] fans = labelRange(r.p("fans"));
        String sort = r.any("sort");
        String field = sort.isBlank() || !experts.get(0).has(sort) ? "totalFans" : sort;
        List<JsonObject> list = filter(experts, e -> i(e, "included") == 1 && kw(key, e, "nickName", "uniqueId")
                && (cat == 0 || i(e, "categoryId") == cat) && (gender != 1 && gender != 2 || i(e, "gender") == gender)
                && (verify == 3 || i(e, "verifyType") == verify) && (!shop || i(e, "isShop") == 1)
                && d(e, "totalFans") >= fans[0] && d(e, "totalFans") < fans[1]);
        list = sorted(list, e -> d(e, field), !"asc".equalsIgnoreCase(r.p("order_by")));
        List<Object> out = new ArrayList<>();
        for (JsonObject e : page(list, r.i("page", 1), r.i("size", 10))) {
            out.add(out(e, "aweme_count", i(e, "totalVideo"), "is_collec", collected(r, "expert", e), "is_delete", 0,
                    "thirty_fans_incr", Math.round(d(e, "fansIncr") * 30), "live_count", i(e, "liveCount"), "country", "中国"));
        }
        return Reply.ok(out, list.size());
    }

    private Reply searchGoods(Req r) {
        r.need();
        String key = r.p("key");
        int cat = r.i("categoryId", 0), source = r.i("source", -1);
        boolean coupon = r.i("coupon", 0) == 1;
        String field = switch (r.i("sort", 1)) { case 2 -> "price"; case 3 -> "commissionRate"; case 4 -> "views"; default -> "volume"; };
        List<JsonObject> list = filter(goods, g -> kw(key, g, "title", "brand") && (cat == 0 || i(g, "categoryId") == cat)
                && (source < 0 || i(g, "proFrom") == source) && (!coupon || d(g, "couponPrice") > 0));
        list = sorted(list, g -> d(g, field), true);
        List<Object> out = new ArrayList<>();
        for (JsonObject g : page(list, r.i("pageIndex", 1), r.i("pageSize", 10))) {
            out.add(out(g, "proTitle", s(g, "title"), "proLogo", s(g, "logo"), "proPrice", d(g, "price"), "profrom", i(g, "proFrom"),
                    "proShop", i(g, "shopId"), "proCategory", i(g, "categoryId"), "fromId", i(g, "proFrom"),
                    "commissionPrice", Math.round(d(g, "price") * d(g, "commissionRate")) / 100.0, "proStatus", 1,
                    "commissionRateStr", s(g, "commissionRate") + "%", "proCode", s(g, "proId")));
        }
        return Reply.ok(out, list.size());
    }

    private Reply searchLives(Req r) {
        r.need();
        String key = r.p("keyword");
        boolean shop = r.i("isshop", 0) == 1;
        int cat = toInt(r.p("procategory"), 0);
        String field = switch (r.i("sort", 1)) { case 2 -> "liveVolume"; case 3 -> "peoplePeak"; default -> "liveSales"; };
        LocalDate from = optDate(r.p("startdate")), to = optDate(r.p("enddate"));
        List<JsonObject> list = filter(lives, l -> {
            LocalDate day = Instant.ofEpochSecond(l.get("beginTimestamp").getAsLong()).atZone(CN).toLocalDate();
            return kw(key, l, "nickName", "roomTitle") && (!shop || i(l, "isShop") == 1) && (cat == 0 || i(l, "categoryId") == cat)
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        });
        list = sorted(list, l -> d(l, field), !"asc".equalsIgnoreCase(r.p("order_by")));
        List<Object> out = new ArrayList<>();
        for (JsonObject l : page(list, r.i("page", 1), r.i("size", 10))) out.add(out(l));
        return Reply.ok(out, list.size());
    }

    private Reply authorSearch(Req r) {
        r.need();
        String key = r.p("keyword");
        List<JsonObject> list = filter(experts, e -> kw(key, e, "nickName", "uniqueId"));
        List<Object> out = new ArrayList<>();
        for (JsonObject e : page(list, r.i("page", 1), 10)) {
            out.add(out(e, "avatar_larger", s(e, "logo"), "text_fans", fansText(d(e, "totalFans")), "text_uniqueid", s(e, "uniqueId"),
                    "title", s(e, "nickName"), "exsit", i(e, "included")));
        }
        return Reply.ok(out, list.size());
    }

    private Reply include(Req r) {
        r.need();
        String uid = r.any("uid"), sec = r.any("sec_uid");
        for (JsonObject e : experts) {
            if ((!uid.isBlank() && uid.equals(s(e, "uid"))) || (!sec.isBlank() && sec.equals(s(e, "sec_uid")))) {
                if (i(e, "included") == 1) throw new ApiError(1, "该达人已收录");
                e.addProperty("included", 1);
                return Reply.msg("收录成功");
            }
        }
        throw new ApiError(1, "未找到该达人");
    }

    // ---- shared ranking helpers ----

    interface Row { Object make(JsonObject rec, int rank, long value); }

    /**
     * Sorts by the period value of field (for the date and rank type), pages, and wraps the page.
     * A date after today or more than a year back has no data. The wrapper may read 0
     * through the count in the reply.
     */
    private Reply ranked(Req r, List<JsonObject> list, LocalDate date, int rankType, String field, int pageNo, int size,
                         Row row, java.util.function.Function<List<Object>, Object> wrap) {
        if (outOfRange(date)) list = new ArrayList<>();
        list = sorted(list, e -> period(e, field, date, rankType), true);
        List<JsonObject> page = page(list, pageNo, size);
        int offset = (Math.max(pageNo, 1) - 1) * (size <= 0 ? 30 : Math.min(size, 100));
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < page.size(); n++) out.add(row.make(page.get(n), offset + n + 1, period(page.get(n), field, date, rankType)));
        Object data = wrap.apply(out);
        if (data instanceof Map<?, ?> m) fixTotals(m, list.size());
        return Reply.ok(data, list.size());
    }

    @SuppressWarnings("unchecked")
    private static void fixTotals(Map<?, ?> m, int total) {
        for (String k : new String[]{"count", "totalCount"}) if (m.containsKey(k)) ((Map<String, Object>) m).put(k, total);
    }

    private static void monthGate(Req r, int rankType) {
        if (rankType == 3 && (r.account == null || r.account.level() == 0)) throw new ApiError(1003, "开通会员即可查看月榜数据");
    }

    /** The value of field over the period: day ×1, week ×7, month ×30, varied per record and date. */
    static long period(JsonObject rec, String field, LocalDate date, int rankType) {
        int mult = rankType == 3 ? 30 : rankType == 2 ? 7 : 1;
        return Math.round(d(rec, field) * mult * (0.6 + 0.8 * frac(s(rec, "id") + "|" + date + "|" + rankType)));
    }

    static double frac(String seed) { return Math.floorMod(seed.hashCode() * 2654435761L, 1000L) / 1000.0; }

    private static int inc(JsonObject rec, LocalDate date) { return (int) Math.round(frac(s(rec, "id") + "#" + date) * 6) - 3; }

    private static String pct(JsonObject rec, LocalDate date, String salt) {
        return String.format(Locale.ROOT, "%.1f%%", frac(s(rec, "id") + salt + date) * 40 - 10);
    }

    static LocalDate today() { return LocalDate.now(CN); }

    /** The last yyyy-MM-dd in s (ranges end with it); yesterday when empty or "不限". */
    static LocalDate rankDate(String s) {
        if (s == null || s.isBlank() || s.equals("不限") || s.equals("null")) return today().minusDays(1);
        Matcher m = DATE.matcher(s);
        LocalDate last = null;
        while (m.find()) last = parseDate(m);
        if (last == null) throw new ApiError(1, "日期格式不正确");
        return last;
    }

    private static LocalDate optDate(String s) {
        if (s == null || s.isBlank() || s.equals("不限") || s.equals("null")) return null;
        Matcher m = DATE.matcher(s);
        return m.find() ? parseDate(m) : null;
    }

    private static LocalDate parseDate(Matcher m) {
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (DateTimeException e) {
            throw new ApiError(1, "日期格式不正确");
        }
    }

    static boolean outOfRange(LocalDate d) { return d.isAfter(today()) || d.isBefore(today().minusDays(366)); }

    private static long epoch(LocalDate d) { return d.atStartOfDay(CN).toEpochSecond(); }

    /** Bucket idx of bounds, 1-based: [b[idx-1], b[idx]). idx ≤ 0 or past the end means any. */
    private static boolean in(double v, int idx, double... b) {
        return idx <= 0 || idx >= b.length || (v >= b[idx - 1] && v < b[idx]);
    }

    /** "不限", "1万以下", "1万-10万", "500万以上" → [from, to). */
    static double[] labelRange(String label) {
        double[] any = {0, Double.MAX_VALUE};
        if (label == null || label.isBlank() || label.equals("不限") || label.equals("null")) return any;
        String t = label.replace("w", "万").replace("W", "万").trim();
        try {
            if (t.endsWith("以下")) return new double[]{0, num(t.substring(0, t.length() - 2))};
            if (t.endsWith("以上")) return new double[]{num(t.substring(0, t.length() - 2)), Double.MAX_VALUE};
            String[] p = t.split("-");
            if (p.length == 2) return new double[]{num(p[0]), num(p[1])};
        } catch (NumberFormatException ignored) { /* falls through */ }
        throw new ApiError(1, "粉丝数筛选条件不正确");
    }

    private static double num(String s) {
        s = s.trim();
        return s.endsWith("万") ? Double.parseDouble(s.substring(0, s.length() - 1)) * 1e4 : Double.parseDouble(s);
    }

    /** "不限" or "a-b" in milliseconds. */
    private static double[] msRange(String s) {
        if (s == null || s.isBlank() || s.equals("不限") || s.equals("null")) return new double[]{0, Double.MAX_VALUE};
        String[] p = s.split("-");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new ApiError(1, "时长筛选条件不正确");
        }
    }

    /** 24h / 3d / 7d / 30d / 90d as hours; anything else means no limit. */
    private static double window(String s) {
        if (s == null) return Double.MAX_VALUE;
        Matcher m = Pattern.compile("^(\\d+)([hd])$").matcher(s.trim().toLowerCase(Locale.ROOT));
        if (!m.find()) return Double.MAX_VALUE;
        return Double.parseDouble(m.group(1)) * (m.group(2).equals("d") ? 24 : 1);
    }

    private static String fansText(double fans) {
        return fans >= 1e4 ? String.format(Locale.ROOT, "%.1fw", fans / 1e4) : String.valueOf((long) fans);
    }

    private static int collected(Req r, String kind, JsonObject rec) {
        return r.account != null && r.account.hasCollected(kind + "-" + s(rec, "id")) ? 1 : 0;
    }

    // ---- JSON helpers ----

    static List<JsonObject> filter(List<JsonObject> src, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : src) if (p.test(o)) out.add(o);
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> src, ToDoubleFunction<JsonObject> key, boolean desc) {
        List<JsonObject> out = new ArrayList<>(src);
        Comparator<JsonObject> c = Comparator.comparingDouble(key);
        out.sort(desc ? c.reversed().thenComparing(o -> s(o, "id")) : c.thenComparing(o -> s(o, "id")));
        return out;
    }

    /** Page numbers start at 1; size 0 or less means 30, at most 100. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 30;
        size = Math.min(size, 100);
        int from = Math.min((Math.max(page, 1) - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    static boolean kw(String keyword, JsonObject o, String... fields) {
        if (keyword == null || keyword.isBlank() || keyword.equals("null")) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (s(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    /**
     * A reply copy of a record with extra fields, plus snake_case and lower-case copies of every
     * camelCase field, so the same record fits beans that name fields either way (nickName /
     * nickname, thumPic / thum_pic, liveSales / live_sales / livesales). Gson ignores the rest.
     */
    static JsonObject out(JsonObject rec, Object... kv) {
        JsonObject o = rec.deepCopy();
        put(o, kv);
        for (String k : new ArrayList<>(o.keySet())) {
            if (k.isEmpty() || Character.isUpperCase(k.charAt(0))) continue;
            JsonElement v = o.get(k);
            String snake = k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
            if (!o.has(snake)) o.add(snake, v);
            String lower = k.toLowerCase(Locale.ROOT);
            if (!o.has(lower)) o.add(lower, v);
        }
        return o;
    }

    static void put(JsonObject o, Object... kv) {
        for (int n = 0; n + 1 < kv.length; n += 2) o.add((String) kv[n], BackendServer.GSON.toJsonTree(kv[n + 1]));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n + 1 < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }

    /** First non-empty string among fields; "" when none. */
    static String s(JsonObject o, String... fields) {
        for (String f : fields) {
            JsonElement v = o.get(f);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return "";
    }

    static double d(JsonObject o, String f) {
        JsonElement v = o.get(f);
        try { return v == null || !v.isJsonPrimitive() ? 0 : v.getAsDouble(); } catch (NumberFormatException e) { return 0; }
    }

    static int i(JsonObject o, String f) { return (int) d(o, f); }

    static int toInt(String s, int def) { return BackendServer.toInt(s, def); }

    static long now() { return Instant.now().getEpochSecond(); }
}
