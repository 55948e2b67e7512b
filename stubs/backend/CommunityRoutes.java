// Stand-in for the app's backend: the community (posts, forwards, the user's own posts) and the news
// articles (detail, views, admin delete), with the comments, likes and replies-to-me that both share, told
// apart by the flag news. Posts are the users' own (Store.community); articles are the operator's
// (data/news.json, Store.news). Every answer is computed from what the server keeps and the request.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CommunityRoutes {
    /** The system conversation that tells a user of their replies-to-me (the app's RC:Comments@ message). */
    static final String COMMENT_NOTICE_SENDER = "wf168_pl";

    private CommunityRoutes() {
    }

    static void register(Store s) {
        // The articles' pictures can't be had: a plain picture each in the bucket, as the news list shows it.
        for (Map<String, Object> n : s.news) {
            for (String url : (str(n, "pictureUrls") + "," + str(n, "icon")).split(",")) {
                Qiniu.keepPlainAt(url.trim(), 96, 96, 0xFFC8E6C9);
            }
        }
        BackendServer.route("/frontCommunityMessage/getPageList", call -> list(s, call));
        BackendServer.route("/frontCommunityMessage/add", call -> add(s, call));
        BackendServer.route("/frontCommunityMessage/info/", call -> postView(s, post(s, id(call)), PostRoutes.viewerId(s, call)));
        BackendServer.route("/frontCommunityMessage/transmit/", call -> bump(post(s, id(call)), "transmitNum"));
        BackendServer.route("/frontCommunityMessage/deleteCommunityMessage/", call -> {
            Map<String, Object> p = post(s, id(call));
            mayDelete(s, call, str(p, "userId"), "动态");
            s.community.remove(str(p, "id"));
            return dropComments(s, false, p.get("id"));
        });
        BackendServer.route("/frontNewsMessage/info/", call -> {
            Map<String, Object> n = article(s, id(call));
            bump(n, "viewsNum");
            return newsView(s, n, PostRoutes.viewerId(s, call));
        });
        // NewsDetailActivity calls this when the article is shared (getForward): a forward, which the
        // screen shows beside its share button.
        BackendServer.route("/frontNewsMessage/updateViewsNum/", call -> bump(article(s, id(call)), "transpondNum"));
        BackendServer.route("/frontNewsMessage/deleteFrontNewsMessage/", call -> {
            Map<String, Object> n = article(s, id(call));
            if (!PostRoutes.isAdmin(s.requireUser(call))) {
                throw Routes.fail("只有管理员可以删除资讯");
            }
            s.news.remove(n);
            return dropComments(s, true, n.get("id"));
        });
        for (boolean news : new boolean[]{false, true}) {
            String base = news ? "/frontNewsMessage/" : "/frontCommunityMessage/";
            BackendServer.route(base + "selectCommentPageList", call -> commentPage(s, news, call));
            BackendServer.route(base + "comment", call -> comment(s, news, call));
            BackendServer.route(base + "getComment/",
                    call -> commentView(s, comment(s, news, id(call)), PostRoutes.viewerId(s, call), true));
            BackendServer.route(base + "praise", call -> praise(s, news, call));
            BackendServer.route(base + "selectInformList", call -> informList(s, news, call));
            BackendServer.route(base + (news ? "deleteComment/" : "delete/comment"), call -> {
                Map<String, Object> c = comment(s, news, id(call));
                mayDelete(s, call, str(c, "sourceId"), "评论");
                String id = str(c, "id");
                s.comments.removeIf(r -> r == c || id.equals(r.get("stairCommentId")) || id.equals(r.get("commentId")));
                tidy(s);
                return null;
            });
        }
    }

    // ---- posts ----

    /**
     * A page of posts, newest first: a user's own (userId), else by tag and place; the all-US board
     * (citiesId "0") holds the posts sent to it (isAll). With the likes the user has had and the
     * viewer's unread replies-to-me.
     */
    static Object list(Store s, Call call) {
        String viewer = PostRoutes.viewerId(s, call);
        String userId = call.param("userId");
        String tag = call.param("tagsCategoryId");
        String city = call.param("citiesId");
        List<Map<String, Object>> posts = new ArrayList<>(s.community.values());
        Collections.reverse(posts);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : posts) {
            boolean shown = !Texts.blank(userId)
                    ? userId.equals(p.get("userId")) && (userId.equals(viewer) || !anonymous(p))
                    : (Texts.all(tag) || tag.equals(p.get("tagsCategoryId")))
                    && (Texts.all(city) ? "true".equals(p.get("isAll")) : s.cityWithin(str(p, "citiesId"), city));
            if (shown && str(p, "description").contains(call.param("keyword", ""))) {
                out.add(postView(s, p, viewer));
            }
        }
        String owner = Texts.blank(userId) ? viewer : userId;
        int praise = 0;
        for (Map.Entry<String, Set<String>> e : s.praises.entrySet()) {
            Map<String, Object> p = s.community.get(e.getKey());
            if (owner != null && p != null && owner.equals(p.get("userId"))) {
                praise += e.getValue().size();
            }
        }
        int unread = 0;
        String icon = "";
        for (Map<String, Object> m : s.informs) {
            if (unread(m, viewer, false)) {
                unread++;
                icon = str(user(s, m.get("sourceId")), "head");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("praise", String.valueOf(praise));
        data.put("unRead", unread);
        data.put("unReadIcon", icon);
        data.put("paging", Texts.page(out, call, 10));
        return data;
    }

    /** Publishes a post: text (communityType 6) or pictures/video (1-5), with a tag. */
    static Object add(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        boolean text = "6".equals(call.param("communityType"));
        if (Texts.blank(call.param(text ? "description" : "pictureUrls"))) {
            throw Routes.fail(text ? "请输入内容" : "请重新选择资源后重试");
        }
        if (Texts.all(call.param("tagsCategoryId"))) {
            throw Routes.fail("请选择发布类别");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : Arrays.asList("citiesId", "communityType", "description", "pictureUrls", "tagsCategoryId",
                "isAll", "isAnonymity", "openComment")) {
            p.put(k, call.param(k, ""));
        }
        p.put("id", s.newId());
        p.put("userId", me);
        p.put("created", System.currentTimeMillis());
        s.community.put(str(p, "id"), p);
        return postView(s, p, me);
    }

    /** A post as the app reads it (CommunityJson...RecordsBean); an anonymous one hides its writer. */
    static Map<String, Object> postView(Store s, Map<String, Object> p, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        String id = str(p, "id");
        Map<String, Object> writer = anonymous(p) ? null : s.users.get(str(p, "userId"));
        v.put("nickName", writer == null ? "匿名用户" : writer.get("nickname"));
        v.put("icon", writer == null ? "" : writer.get("head"));
        v.put("gender", writer != null && "1".equals(writer.get("gender")));
        v.put("ifEmployee", writer == null ? "0" : writer.get("ifEmployee"));
        v.put("citiesIdChineseText", Texts.cityText(str(p, "citiesId"), true));
        v.put("createTimeText", Texts.ago((Long) p.get("created")));
        v.put("content", p.get("description"));
        int type = Routes.parseInt(str(p, "communityType"), 6);
        v.put("communityType", type);
        // The app sizes each picture by "width,height" (joined by "-"); the pictures are kept by the
        // image host, not here, so each is given as square.
        v.put("pictureAttr", String.join("-", Collections.nCopies(str(p, "pictureUrls").split(",").length, "1,1")));
        // A video's cover is its first frame, cut by the image host (Qiniu's vframe).
        v.put("videoCoverUrl", type == 5 ? p.get("pictureUrls") + "?vframe/jpg/offset/1" : "");
        List<Map<String, Object>> comments = commentsOn(s, false, id);
        v.put("commentNum", comments.size());
        v.put("transmitNum", count(p, "transmitNum"));
        v.put("praiseNum", likes(s, id).size());
        v.put("isPraise", likes(s, id).contains(viewer));
        v.put("openComment", !"false".equals(p.get("openComment")));
        v.put("collection", viewer != null && PostRoutes.findCollect(s, viewer, id, "2") != null);
        List<Object> latest = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 3; i--) {
            latest.add(commentView(s, comments.get(i), viewer, false));
        }
        v.put("commentList", latest);
        v.remove("created");
        return v;
    }

    // ---- news ----

    /** An article as the app reads it (NewsListJson, NewsDetailBean). */
    static Map<String, Object> newsView(Store s, Map<String, Object> n, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(n);
        String id = str(n, "id");
        v.put("newsType", Routes.parseInt(str(n, "newsType"), 1));
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(n, "createTime")).getTime();
            v.put("createTimeText", Texts.ago(created));
        } catch (ParseException e) {
            v.put("createTimeText", "");
        }
        v.put("praiseNum", likes(s, id).size());
        v.put("isPraise", likes(s, id).contains(viewer));
        v.put("transpondNum", count(n, "transpondNum"));
        v.put("viewsNum", count(n, "viewsNum"));
        v.put("commentNum", String.valueOf(commentsOn(s, true, id).size()));
        v.put("isCollection", viewer != null && PostRoutes.findCollect(s, viewer, id, "3") != null);
        return v;
    }

    /** What My collections shows of a collected post (type "2") or article ("3"); nothing for a listing. */
    static Map<String, Object> collected(Store s, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>();
        boolean post = "2".equals(str(c, "type"));
        if (!post && !"3".equals(str(c, "type"))) {
            return v;
        }
        Map<String, Object> item = post ? s.community.get(str(c, "belongId")) : findArticle(s, str(c, "belongId"));
        v.put("ifInvalidation", String.valueOf(item != null));
        if (item != null) {
            Map<String, Object> view = post ? postView(s, item, null) : newsView(s, item, null);
            for (String k : post ? Arrays.asList("description", "communityType", "icon", "nickName")
                    : Arrays.asList("title", "newsSource", "commentNum", "newsType")) {
                v.put(k, view.get(k));
            }
            if (post) {
                v.put("infoType", v.remove("communityType"));
                v.put("publishUserHead", v.remove("icon"));
                v.put("publishUserNickname", v.remove("nickName"));
            }
            v.put("icon", post && "5".equals(str(item, "communityType")) ? view.get("videoCoverUrl")
                    : str(item, "pictureUrls").split(",")[0]);
        }
        return v;
    }

    /**
     * The articles (news) or community posts that hold the keyword, newest first, as the search's rows read
     * them (SearchDetail: an article's title, plain text, source, comments and time; a post's writer, text,
     * city and time).
     */
    static List<Object> searchHits(Store s, boolean news, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> items = new ArrayList<>(news ? s.news : s.community.values());
        Collections.reverse(items);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            String text = news ? str(item, "title") + "\n" + str(item, "descriptionText") : str(item, "description");
            if (text.toLowerCase(Locale.ROOT).contains(k)) {
                Map<String, Object> v = news ? newsView(s, item, null) : postView(s, item, null);
                if (news) {
                    v.put("description", item.get("descriptionText"));
                } else {
                    v.put("chineseCitiesIdsText", v.get("citiesIdChineseText"));
                }
                out.add(v);
            }
        }
        return out;
    }

    // ---- comments, likes and replies-to-me (posts and articles alike) ----

    /** A page of the top comments of a post or article, newest first, each with its replies. */
    static Object commentPage(Store s, boolean news, Call call) {
        String viewer = PostRoutes.viewerId(s, call);
        List<Map<String, Object>> all = commentsOn(s, news, call.param("belongId", ""));
        List<Object> top = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if ("1".equals(str(all.get(i), "commentLevel"))) {
                top.add(commentView(s, all.get(i), viewer, true));
            }
        }
        return Texts.page(top, call, 10);
    }

    /** Writes a comment on a post or article (commentId "0"), or a reply to a comment, and tells whom it answers. */
    static Object comment(Store s, boolean news, Call call) throws ApiError {
        String me = s.requireUserId(call);
        String belongId = call.param("belongId", "");
        Map<String, Object> item = news ? article(s, belongId) : post(s, belongId);
        if ("false".equals(String.valueOf(item.get("openComment")))) {
            throw Routes.fail("评论已关闭");
        }
        if (Texts.blank(call.param("description"))) {
            throw Routes.fail("请输入评论内容");
        }
        String parentId = call.param("commentId");
        Map<String, Object> parent = Texts.all(parentId) ? null : comment(s, news, parentId);
        int level = parent == null ? 1 : Math.min(3, Routes.parseInt(str(parent, "commentLevel"), 1) + 1);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", s.newId());
        c.put("news", news);
        c.put("belongId", belongId);
        c.put("commentId", parent == null ? "0" : parent.get("id"));
        c.put("stairCommentId", parent == null ? "0" : level == 2 ? parent.get("id") : parent.get("stairCommentId"));
        c.put("commentLevel", String.valueOf(level));
        c.put("sourceId", me);
        c.put("targetId", parent == null ? str(item, news ? "createBy" : "userId") : parent.get("sourceId"));
        c.put("description", call.param("description"));
        c.put("created", System.currentTimeMillis());
        s.comments.add(c);
        inform(s, str(c, "targetId"), me, news, belongId, parent == null ? "1" : "2", str(c, "id"));
        return null;
    }

    /** A comment as the app reads it (CommentBean...RecordsBean), with its replies when asked. */
    static Map<String, Object> commentView(Store s, Map<String, Object> c, String viewer, boolean replies) {
        Map<String, Object> source = user(s, c.get("sourceId"));
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : Arrays.asList("id", "belongId", "commentId", "sourceId", "targetId", "description")) {
            v.put(k, c.get(k));
        }
        v.put("sourceIcon", source.get("head"));
        v.put("sourceNickName", source.get("nickname"));
        if (news(c)) {
            // The app tells an article's comment from a post's by this second spelling.
            v.put("sourceNickname", source.get("nickname"));
        }
        v.put("sourceGender", "1".equals(source.get("gender")));
        v.put("ifEmployee", source.get("ifEmployee"));
        v.put("targetNickName", user(s, c.get("targetId")).get("nickname"));
        v.put("commentLevel", Routes.parseInt(str(c, "commentLevel"), 1));
        v.put("createTime", Texts.time((Long) c.get("created")));
        v.put("createTimeText", Texts.ago((Long) c.get("created")));
        v.put("praiseNum", likes(s, str(c, "id")).size());
        v.put("isPraise", likes(s, str(c, "id")).contains(viewer));
        if (replies) {
            List<Object> subset = new ArrayList<>();
            for (Map<String, Object> r : s.comments) {
                if (c.get("id").equals(r.get("stairCommentId"))) {
                    subset.add(commentView(s, r, viewer, false));
                }
            }
            v.put("subset", subset);
        }
        return v;
    }

    /** Likes a post, article or comment (commentId), or takes the like back when the user had given it. */
    static Object praise(Store s, boolean news, Call call) throws ApiError {
        String me = s.requireUserId(call);
        String belongId = call.param("belongId", "");
        Map<String, Object> item = news ? article(s, belongId) : post(s, belongId);
        Map<String, Object> c = Texts.all(call.param("commentId")) ? null : comment(s, news, call.param("commentId"));
        String liked = c == null ? belongId : str(c, "id");
        String commentId = c == null ? "0" : liked;
        Set<String> who = s.praises.computeIfAbsent(liked, k -> new LinkedHashSet<>());
        if (who.remove(me)) {
            s.informs.removeIf(m -> "3".equals(m.get("type")) && me.equals(m.get("sourceId"))
                    && belongId.equals(m.get("belongId")) && commentId.equals(m.get("commentId")));
            tidy(s);
        } else {
            who.add(me);
            String owner = c == null ? str(item, news ? "createBy" : "userId") : str(c, "sourceId");
            inform(s, owner, me, news, belongId, "3", commentId);
        }
        return null;
    }

    /**
     * Leaves a reply-to-me for a user (none for their own doing) and, unless they turned comment notices off,
     * tells them over IM from the comments conversation.
     */
    static void inform(Store s, String userId, String sourceId, boolean news, String belongId, String type,
                       String commentId) {
        if (userId.equals(sourceId) || !s.users.containsKey(userId)) {
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.newId());
        m.put("userId", userId);
        m.put("news", news);
        m.put("belongId", belongId);
        m.put("type", type);
        m.put("sourceId", sourceId);
        m.put("commentId", commentId);
        m.put("isRead", false);
        m.put("created", System.currentTimeMillis());
        s.informs.add(m);
        if (s.notifies(userId, "commentConfig")) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("title", noticeTitle(s, m));
            notice.put("content", informView(s, m).get("comment"));
            s.sendNotice(COMMENT_NOTICE_SENDER, userId, "RC:Comments@", notice);
        }
    }

    /** What a reply-to-me tells, as the chat list and the Messages tab's summary show it: who did what. */
    static String noticeTitle(Store s, Map<String, Object> m) {
        String did = "3".equals(m.get("type")) ? "赞了你" : "2".equals(m.get("type")) ? "回复了你" : "评论了你";
        return user(s, m.get("sourceId")).get("nickname") + did;
    }

    /**
     * The signed-in user's replies-to-me on posts or on articles, newest first: the unread ones, or all
     * (isAll). Those listed are read now.
     */
    static Object informList(Store s, boolean news, Call call) throws ApiError {
        String me = s.requireUserId(call);
        boolean all = "true".equals(call.param("isAll"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = s.informs.size() - 1; i >= 0; i--) {
            Map<String, Object> m = s.informs.get(i);
            if (me.equals(m.get("userId")) && news(m) == news && (all || !Boolean.TRUE.equals(m.get("isRead")))) {
                mine.add(m);
            }
        }
        Map<String, Object> page = Texts.page(mine, call, 20);
        List<Object> records = new ArrayList<>();
        for (Object o : (List<?>) page.get("records")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            records.add(informView(s, m));
            m.put("isRead", true);
        }
        page.put("records", records);
        tidy(s);
        return page;
    }

    /** Drops the comments on a post or article that is gone (and the replies-to-me about them); no answer. */
    static Object dropComments(Store s, boolean news, Object belongId) {
        s.comments.removeIf(c -> news(c) == news && belongId.equals(c.get("belongId")));
        tidy(s);
        return null;
    }

    /** Drops the replies-to-me whose post, article or comment is gone. */
    static void tidy(Store s) {
        s.informs.removeIf(m -> informView(s, m) == null);
    }

    /** A reply-to-me as the app reads it (MsgReadListJson...RecordsBean); null when its post or comment is gone. */
    static Map<String, Object> informView(Store s, Map<String, Object> m) {
        boolean news = news(m);
        Map<String, Object> item = news ? findArticle(s, str(m, "belongId")) : s.community.get(str(m, "belongId"));
        Map<String, Object> c = null;
        for (Map<String, Object> x : s.comments) {
            if (x.get("id").equals(m.get("commentId"))) {
                c = x;
            }
        }
        if (item == null || c == null && !"0".equals(m.get("commentId"))) {
            return null;
        }
        Map<String, Object> view = news ? newsView(s, item, null) : postView(s, item, null);
        Map<String, Object> source = user(s, m.get("sourceId"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("belongId", m.get("belongId"));
        v.put("belongType", view.get(news ? "newsType" : "communityType"));
        v.put("type", Routes.parseInt(str(m, "type"), 1));
        v.put("sourceHead", source.get("head"));
        v.put("sourceNickName", source.get("nickname"));
        v.put("targetNickName", user(s, m.get("userId")).get("nickname"));
        v.put("createTimeText", Texts.ago((Long) m.get("created")));
        v.put("comment", c == null || "3".equals(m.get("type")) ? "" : c.get("description"));
        boolean video = Integer.valueOf(5).equals(view.get("communityType"));
        v.put("pictureUrls", view.get(video ? "videoCoverUrl" : "pictureUrls"));
        v.put("description", view.get(news ? "title" : "description"));
        return v;
    }

    // ---- helpers ----

    /** Only the writer may delete, or an admin, who gives the reason; the writer is told it. */
    static void mayDelete(Store s, Call call, String writerId, String what) throws ApiError {
        Map<String, Object> me = s.requireUser(call);
        if (writerId.equals(me.get("id"))) {
            return;
        }
        if (!PostRoutes.isAdmin(me)) {
            throw Routes.fail("不能删除他人的" + what);
        }
        if (Texts.blank(call.param("delReason"))) {
            throw Routes.fail("请选择删除原因");
        }
        s.addMessage(writerId, "3", "0", "您的" + what + "已被删除", "删除原因：" + call.param("delReason"));
    }

    static List<Map<String, Object>> commentsOn(Store s, boolean news, String belongId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.comments) {
            if (news(c) == news && belongId.equals(c.get("belongId"))) {
                out.add(c);
            }
        }
        return out;
    }

    static Map<String, Object> comment(Store s, boolean news, String id) throws ApiError {
        for (Map<String, Object> c : s.comments) {
            if (news(c) == news && c.get("id").equals(id)) {
                return c;
            }
        }
        throw Routes.fail("评论不存在或已删除");
    }

    static Map<String, Object> post(Store s, String id) throws ApiError {
        Map<String, Object> p = s.community.get(id);
        if (p == null) {
            throw Routes.fail("动态不存在或已删除");
        }
        return p;
    }

    static Map<String, Object> findArticle(Store s, String id) {
        for (Map<String, Object> n : s.news) {
            if (String.valueOf(n.get("id")).equals(id)) {
                return n;
            }
        }
        return null;
    }

    static Map<String, Object> article(Store s, String id) throws ApiError {
        Map<String, Object> n = findArticle(s, id);
        if (n == null) {
            throw Routes.fail("资讯不存在或已删除");
        }
        return n;
    }

    static Set<String> likes(Store s, String id) {
        return s.praises.getOrDefault(id, Collections.emptySet());
    }

    /** A user by id; an empty one for an id that names none (the operator of the articles). */
    static Map<String, Object> user(Store s, Object id) {
        Map<String, Object> u = s.users.get(String.valueOf(id));
        return u == null ? Collections.emptyMap() : u;
    }

    /** The id of a call: in the path after the route, else in the body. */
    static String id(Call call) {
        return call.param("id", call.tail.replace("/", ""));
    }

    static boolean news(Map<String, Object> m) {
        return Boolean.TRUE.equals(m.get("news"));
    }

    /** Whether a reply-to-me is one the user hasn't read, on the community (or on articles too, withNews). */
    static boolean unread(Map<String, Object> m, String userId, boolean withNews) {
        return (withNews || !news(m)) && m.get("userId").equals(userId) && !Boolean.TRUE.equals(m.get("isRead"));
    }

    static boolean anonymous(Map<String, Object> p) {
        return "true".equals(p.get("isAnonymity"));
    }

    static int count(Map<String, Object> m, String key) {
        return Routes.parseInt(String.valueOf(m.get(key)), 0);
    }

    /** Counts one more (a view, a forward); no answer. */
    static Object bump(Map<String, Object> m, String key) {
        m.put(key, count(m, key) + 1);
        return null;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
