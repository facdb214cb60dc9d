/*
 * Stand-in for the two servers the app talks to, which cannot be had here: the REST API of
 * com.elvizo.apis.services.CreativeApiInterface (ServiceGenerator's base URL, setting
 * wishes.api.url) and the second host of the wallpaper, GIF and message lists that
 * CustomWishesClient.getOtherUrl names (setting wishes.other.url). A small HTTP server on the JDK's
 * com.sun.net.httpserver doing the work on its own in-memory store, seeded from
 * stubs/server/data/seed.json (on the test class path as wishesserver/seed.json): users with
 * register, login, OTP and password reset, a premium flag that only an accepted order sets,
 * categories with their cards, frames, wallpapers, GIFs, business images and messages, CMS pages and
 * the businesses with their uploaded logos. Images are the placeholder files of
 * stubs/server/data/images and the uploads, served here under /images/. Mail cannot be sent either:
 * a password reset code is printed and kept in an outbox that lastMailTo reads.
 */
package wishesserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class WishesServer {

    /**
     * Local time to the second with no zone; now() writes every created_at and updated_at this
     * way.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Group 1 is a part's quoted name attribute; name must follow the semicolon and spaces
     * directly, so it never matches inside filename=.
     */
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    /**
     * Group 1 is the quoted filename attribute, and its presence alone makes parse treat a part as
     * a file upload.
     */
    private static final Pattern FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    /**
     * The item lists of every category, in build order; gifs draw from the seed's gif_images pool,
     * the others from images.
     */
    private static final List<String> KINDS = List.of("cards", "frames", "wallpapers", "gifs", "business");
    /**
     * The one instance of this JVM: start sets it, startForTests starts only while it is null, and
     * lastMailTo reads its outbox.
     */
    private static WishesServer running;
    /** Paths answered with 503, as by a server that is down; only a test's own call puts one here. */
    private static final Set<String> down = ConcurrentHashMap.newKeySet();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String host;
    private final JsonObject seed;
    /**
     * Page size for every paged or sliced list.
     */
    private final int perPage;
    /**
     * File name to bytes: the seed's images and gif_images plus uploaded logos, all served under
     * /images/.
     */
    private final Map<String, byte[]> images = new HashMap<>();
    /**
     * Never shrinks, so a user's id is always its index plus one.
     */
    private final List<User> users = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    /**
     * Every user-data submission, appended with no duplicate check.
     */
    private final List<Map<String, Object>> contacts = new ArrayList<>();
    /**
     * Keyed by user id, so each user has at most one business, which later calls update.
     */
    private final Map<Integer, Map<String, Object>> businesses = new HashMap<>();
    /**
     * Lower-cased email to that address's latest mail; lastMailTo reads it from outside the
     * request handler.
     */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();

    /**
     * premium is the string "0" or "1" that is_premium sends; paymentState stays null until an
     * order is accepted, and otp is null whenever no reset code is pending.
     */
    private static final class User {
        int id;
        String name, email, password, apiToken, premium = "0", otp, createdAt, updatedAt;
        Integer paymentState;
    }

    /**
     * items maps each of KINDS to its list; id is the 1-based position in the seed, and oldCatId
     * is the key the other host's list pages use to find a category.
     */
    private record Category(int id, String name, String oldCatId, String image, boolean upcoming,
                            Map<String, List<Map<String, Object>>> items, List<Map<String, Object>> messages) {
    }

    /**
     * name is the filename the client sent; bytes are the part's raw content.
     */
    private record Upload(String name, byte[] bytes) {
    }

    /** A missing category, CMS page or endpoint: answered with HTTP 404. */
    private static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    /** Starts one server for this JVM on a free port (once) and points the app's settings at it. */
    public static synchronized String startForTests() {
        // synchronized so two tests starting at once still get a single server; later calls return
        // the same URL.
        try {
            if (running == null) start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return System.getProperty("wishes.api.url");
    }

    public static void main(String[] args) throws IOException {
        // An optional first argument fixes the port; the default 0 lets the system choose one, and
        // the printed flags point the app at it.
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dwishes.api.url=" + System.getProperty("wishes.api.url")
                + " -Dwishes.other.url=" + System.getProperty("wishes.other.url"));
    }

    /** Answers this path (such as "/api/check-status") with 503 while isDown holds. */
    public static void setDownForTests(String path, boolean isDown) {
        // Matched against the request path alone, so a query string never matters.
        if (isDown) down.add(path);
        else down.remove(path);
    }

    /** The last mail the server would have sent to this address, or null. */
    public static String lastMailTo(String email) {
        // Lower-cased as forgotPassword stores it, so differently cased spellings of one address
        // find the same mail.
        return running == null ? null : running.outbox.get(email.toLowerCase(Locale.ROOT));
    }

    private static void start(int port) throws IOException {
        // Bound to the loopback address only; port 0 asks the system for a free port, and backlog
        // 0 means the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Read back from the bound address, so with port 0 the URL holds the port actually chosen.
        String host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // Must come before createContext: running::handle binds to whatever running holds at that
        // moment and throws if it is still null.
        running = new WishesServer(host);
        http.createContext("/", running::handle);
        http.start();
        System.setProperty("wishes.api.url", host + "api/");
        System.setProperty("wishes.other.url", host);
    }

    /**
     * Builds the whole store from the seed in order: images first, then users, then categories,
     * whose URLs need host. A missing resource or seed key fails here rather than on a request.
     */
    private WishesServer(String host) throws IOException {
        this.host = host;
        try (InputStream in = WishesServer.class.getResourceAsStream("seed.json")) {
            // Resolved next to this class, that is wishesserver/seed.json on the class path.
            seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        perPage = seed.get("per_page").getAsInt();
        for (String pool : List.of("images", "gif_images")) {
            for (JsonElement name : seed.getAsJsonArray(pool)) {
                // Each listed name must exist under wishesserver/images/; its bytes are kept in
                // memory and the file is not read again.
                try (InputStream in = WishesServer.class.getResourceAsStream("images/" + name.getAsString())) {
                    images.put(name.getAsString(), in.readAllBytes());
                }
            }
        }
        // Seed users get ids 1, 2, ... in seed order and a fresh token on every start.
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            addUser(u.get("name").getAsString(), u.get("email").getAsString(), u.get("password").getAsString());
        }
        // itemId and messageId run across all categories and kinds, so every item and message id
        // is unique. With paidEvery 3, items j = 2, 5, 8, ... of each list are paid, since j % 3
        // == 2.
        int paidEvery = seed.get("paid_every").getAsInt(), itemId = 1, messageId = 1;
        JsonArray pictures = seed.getAsJsonArray("images");
        for (JsonElement element : seed.getAsJsonArray("categories")) {
            JsonObject c = element.getAsJsonObject();
            // 1-based and dense, which category() and the picture choice below rely on.
            int id = categories.size() + 1;
            Map<String, List<Map<String, Object>>> items = new HashMap<>();
            for (String kind : KINDS) {
                JsonArray pool = seed.getAsJsonArray(kind.equals("gifs") ? "gif_images" : "images");
                List<Map<String, Object>> list = new ArrayList<>();
                // A count set in the category itself overrides the seed's default count for that
                // kind.
                int count = (c.has(kind) ? c : seed.getAsJsonObject("counts")).get(kind).getAsInt();
                for (int j = 0; j < count; j++) {
                    // Cycles through the pool starting at the category id: with 4 pictures,
                    // category 2 gets pictures 2, 3, 0, 1, 2, ..., so neighbouring categories
                    // start on different images.
                    String url = host + "images/" + pool.get((id + j) % pool.size()).getAsString();
                    Map<String, Object> item = map("id", itemId++, "thumb", url, "image", url,
                            "is_paid", j % paidEvery == paidEvery - 1 ? 1 : 0);
                    // a frame holds one photo, in the centre cell ("5") of FrameImageActivity's grid
                    if (kind.equals("frames")) item.putAll(map("no_of_img", 1, "first_img_position", "5"));
                    list.add(item);
                }
                items.put(kind, list);
            }
            List<Map<String, Object>> messages = new ArrayList<>();
            // A category without messages gets an empty list, not null.
            if (c.has("messages")) {
                for (JsonElement text : c.getAsJsonArray("messages")) messages.add(map("id", messageId++, "message", text.getAsString()));
            }
            // The category picture is (id - 1) % size, so the first category shows the first
            // picture; upcoming is false unless the seed sets it.
            categories.add(new Category(id, c.get("name").getAsString(), c.get("old_cat_id").getAsString(),
                    host + "images/" + pictures.get((id - 1) % pictures.size()).getAsString(),
                    c.has("upcoming") && c.get("upcoming").getAsBoolean(), items, messages));
        }
    }

    /**
     * Every answer is built here: 503 for a path marked down, raw bytes for a known image, else
     * JSON from answer, with NotFound mapped to 404 and any other runtime failure to 500.
     */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        // Only the path is routed and the query string is never read, so every field, page
        // included, comes from the request body.
        String path = exchange.getRequestURI().getPath();
        // Checked before images too, so an image path can be made to fail.
        if (down.contains(path)) {
            send(exchange, 503, "text/plain", "Service Unavailable".getBytes(UTF_8));
            return;
        }
        int code = 200;
        Object answer;
        try {
            // substring(8) drops "/images/"; an unknown name falls through to answer and ends as a
            // 404 JSON reply.
            byte[] image = path.startsWith("/images/") ? images.get(path.substring(8)) : null;
            if (image != null) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), image);
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            parse(exchange.getRequestHeaders().getFirst("Content-Type"), body, form, files);
            answer = answer(path, form, files);
        } catch (NotFound e) {
            code = 404;
            // The body's status is 0 on both failure paths, while the HTTP code carries 404 or
            // 500.
            answer = reply(0, e.getMessage(), null);
        } catch (RuntimeException e) {
            code = 500;
            answer = reply(0, String.valueOf(e), null);
        }
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
    }

    /**
     * Failures other than NotFound and thrown errors, such as a refused login, still go out as
     * HTTP 200, with their code only in the body's status.
     */
    private Object answer(String path, Map<String, String> form, Map<String, Upload> files) {
        // path.substring(18) cuts "/api/get-category-", 18 characters, so
        // "/api/get-category-business-images" becomes "business-images" and then the KINDS key
        // "business".
        return switch (path) {
            case "/api/get-config" -> reply(1, "success", seed.get("config"));
            case "/api/register" -> register(form);
            case "/api/login" -> login(form);
            case "/api/forgot-password" -> forgotPassword(form);
            case "/api/verify-otp" -> verifyOtp(form);
            case "/api/reset-password" -> resetPassword(form);
            case "/api/check-status" -> checkStatus(form);
            case "/api/order" -> order(form);
            // with a cid this is one category's cards (getCategoryDetails), else the category list
            case "/api/get-category-list" -> reply(1, "success", form.containsKey("cid")
                    ? page(category(form.get("cid")).items().get("cards"), path, form)
                    : page(categories.stream().map(this::json).toList(), path, form));
            case "/api/search-category" -> {
                // A missing keyword is empty, and every name contains the empty string, so the
                // search then lists all categories.
                String keyword = form.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                yield reply(1, "success", page(categories.stream()
                        .filter(c -> c.name().toLowerCase(Locale.ROOT).contains(keyword)).map(this::json).toList(), path, form));
            }
            // the kind of item is the path's last word: cards, frames, wallpapers, business(-images)
            case "/api/get-category-cards", "/api/get-category-frames", "/api/get-category-wallpapers",
                    "/api/get-category-business-images" -> reply(1, "success",
                    page(category(form.get("cid")).items().get(path.substring(18).replace("-images", "")), path, form));
            // Messages are paged like items.
            case "/api/get-category-messages" -> reply(1, "success", page(category(form.get("cid")).messages(), path, form));
            // Not paged: every upcoming category, with at most its first three cards.
            case "/api/get-upcoming-list" -> reply(1, "success", categories.stream().filter(Category::upcoming)
                    .map(c -> map("id", c.id(), "old_cat_id", c.oldCatId(), "name", c.name(), "cat_img", c.image(),
                            "images", c.items().get("cards").stream().limit(3)
                                    .map(i -> map("image", i.get("image"), "thumb", i.get("thumb"))).toList())).toList());
            case "/api/cms" -> cms(form);
            case "/api/user-data" -> storeUser(form);
            case "/api/add-business" -> addBusiness(form, files);
            case "/wallpaper/wallpaperlistawgc.html", "/gifs/giflistawgc.html" -> {
                // The second host's pages: the category comes from old_cat_id, and slice keeps
                // only the page's items, without paging fields, renamed to the fields those lists
                // use, with wid as a string.
                Category c = oldCategory(form.get("old_cat_id"));
                List<Map<String, Object>> items = c.items().get(path.startsWith("/gifs") ? "gifs" : "wallpapers");
                yield reply(1, "success", slice(items, path, form).stream().map(i ->
                        map("mid", c.oldCatId(), "wid", String.valueOf(i.get("id")), "img_name", i.get("image"))).toList());
            }
            // no category (the drawer's SMS list): the messages of every category
            case "/messages/msglistawgc.html" -> reply(1, "success", slice((form.getOrDefault("old_cat_id", "").isEmpty()
                    ? categories : List.of(oldCategory(form.get("old_cat_id")))).stream().flatMap(c -> c.messages().stream()
                    .map(m -> map("msg_id", String.valueOf(m.get("id")), "mid", c.oldCatId(), "body", m.get("message"),
                            "status", "1"))).toList(), path, form));
            // Any other path, an unknown image name included, answers 404.
            default -> throw new NotFound("No such endpoint: " + path);
        };
    }

    private Map<String, Object> register(Map<String, String> form) {
        Map<String, Object> errors = new LinkedHashMap<>();
        // Checks run in field order, so with name given and email and password missing, the
        // message is "The email field is required."; the whole errors map, field to messages, goes
        // out as content with status 422.
        for (String field : List.of("name", "email", "password")) {
            if (form.getOrDefault(field, "").isBlank()) errors.put(field, List.of("The " + field + " field is required."));
        }
        // The duplicate check ignores case, through user().
        if (!errors.containsKey("email") && user(form.get("email")) != null) {
            errors.put("email", List.of("The email has already been taken."));
        }
        if (!errors.isEmpty()) return reply(422, ((List<?>) errors.values().iterator().next()).get(0), errors);
        // Stored as sent, not trimmed; the reply carries the new api_token.
        User user = addUser(form.get("name"), form.get("email"), form.get("password"));
        return reply(1, "Registered successfully", map("user", json(user)));
    }

    private Map<String, Object> login(Map<String, String> form) {
        User user = user(form.get("email"));
        // The email ignores case, the password must match exactly; an unknown email and a wrong
        // password give the same answer.
        if (user == null || !user.password.equals(form.get("password"))) {
            return reply(401, "These credentials do not match our records.", map());
        }
        return reply(1, "Logged in", map("user", json(user)));
    }

    private Map<String, Object> forgotPassword(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        User user = user(email);
        // Here content is the email as sent rather than an object.
        if (user == null) return reply(422, "We can't find a user with that email address.", email);
        // Six digits with leading zeros kept: 42 becomes 000042. A second request replaces both
        // the code and the mail.
        user.otp = String.format("%06d", random.nextInt(1_000_000));
        String mail = "Your password reset code is " + user.otp;
        // Keyed in lower case to match lastMailTo.
        outbox.put(user.email.toLowerCase(Locale.ROOT), mail);
        System.out.println("[mail to " + user.email + "] " + mail);
        return reply(1, "We have emailed a reset code to " + user.email, user.email);
    }

    private Map<String, Object> verifyOtp(Map<String, String> form) {
        User user = user(form.get("email"));
        // A wrong code, a missing one or none pending all give the same 422.
        if (user == null || user.otp == null || !user.otp.equals(form.get("otp"))) {
            return reply(422, "The code is invalid.", map());
        }
        // Cleared so each code works once; the api_token in this reply is what reset-password then
        // needs.
        user.otp = null;
        return reply(1, "Code verified", map("user", json(user)));
    }

    private Map<String, Object> resetPassword(Map<String, String> form) {
        User user = byToken(form.get("api_token"));
        // A missing or unknown token gives 401; a reset leaves the token itself unchanged.
        if (user == null) return reply(401, "Unauthenticated.", map());
        String password = form.getOrDefault("new_password", "");
        if (password.isBlank()) {
            return reply(422, "The new password field is required.", map("password", List.of("The new password field is required.")));
        }
        user.password = password;
        user.updatedAt = now();
        return reply(1, "Your password has been changed", map("user", json(user)));
    }

    private Map<String, Object> checkStatus(Map<String, String> form) {
        User user = byToken(form.get("api_token"));
        // paymentState is null until an order is accepted, so it goes out as JSON null.
        if (user == null) return reply(401, "Unauthenticated.", null);
        return reply(1, "success", map("is_premium", user.premium, "paymentState", user.paymentState));
    }

    /** Accepts a Play purchase (its JSON in orderRes) of a known plan by a known user, and only then sets premium. */
    private Map<String, Object> order(Map<String, String> form) {
        User user = byToken(form.get("api_token"));
        if (user == null) return reply(401, "Unauthenticated.", null);
        JsonObject purchase;
        try {
            // A missing orderRes parses from the empty string; anything that is not a JSON object
            // throws and becomes 422.
            purchase = JsonParser.parseString(form.getOrDefault("orderRes", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(422, "The order is not a purchase.", null);
        }
        // productId is compared as a JSON value with the entries of the seed's plans array.
        if (!purchase.has("productId") || !seed.getAsJsonArray("plans").contains(purchase.get("productId"))) {
            return reply(422, "Unknown plan.", null);
        }
        // A purchase without purchaseState passes; only one that is present and not 0 is refused.
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) {
            return reply(422, "The purchase is not completed.", null);
        }
        // Nothing sets premium back to "0", so it lasts as long as the server runs.
        user.premium = "1";
        user.paymentState = 1;
        user.updatedAt = now();
        return reply(1, "Order confirmed", map("is_premium", user.premium, "paymentState", user.paymentState));
    }

    private Map<String, Object> cms(Map<String, String> form) {
        String subject = form.getOrDefault("subject", "");
        // JsonObject keeps the seed's key order, so a page's id is its 1-based position there:
        // with keys about and privacy, privacy gets id 2.
        List<String> subjects = new ArrayList<>(seed.getAsJsonObject("cms").keySet());
        // A missing subject is empty, hence unknown, and also ends as 404.
        if (!subjects.contains(subject)) throw new NotFound("No page " + subject);
        return reply(1, "success", List.of(map("id", subjects.indexOf(subject) + 1, "appId", form.get("appId"),
                "subject", subject, "content", seed.getAsJsonObject("cms").get(subject).getAsString())));
    }

    private Map<String, Object> storeUser(Map<String, String> form) {
        // id is the 1-based position in contacts; fields are stored as sent, null where absent.
        Map<String, Object> contact = map("id", contacts.size() + 1, "appId", form.get("appId"), "fullname", form.get("fullname"),
                "email", form.get("email"), "phone", form.get("phone"), "created_at", now(), "updated_at", now());
        contacts.add(contact);
        return reply(1, "success", contact);
    }

    private Map<String, Object> addBusiness(Map<String, String> form, Map<String, Upload> files) {
        // The user is found by numeric id compared as text, not by api_token; an unknown id is
        // status 0, not 401.
        User user = users.stream().filter(u -> String.valueOf(u.id).equals(form.get("app_user_id"))).findFirst().orElse(null);
        if (user == null) return reply(0, "Unknown user.", null);
        // Required on every call, even one that only updates other fields.
        if (form.getOrDefault("business_name", "").isBlank()) return reply(0, "The business name field is required.", null);
        Map<String, Object> business = businesses.get(user.id);
        if (business == null) {
            // Created on the first call; its id counts businesses, not users.
            business = map("id", businesses.size() + 1, "app_user_id", user.id, "created_at", now());
            businesses.put(user.id, business);
        }
        for (String field : List.of("business_name", "owner_name", "email", "contact_no", "address", "website", "tag_line")) {
            // Absent fields keep their earlier values, while a field sent empty is overwritten
            // with the empty string.
            if (form.containsKey(field)) business.put(field, form.get(field));
        }
        Upload logo = files.get("logo");
        if (logo != null) {
            // Characters other than letters, digits, dot, underscore and hyphen become _, so my
            // logo.png on business 1 is stored as logo-1-my_logo.png; a later upload of the same
            // name replaces it.
            String name = "logo-" + business.get("id") + "-" + logo.name().replaceAll("[^A-Za-z0-9._-]", "_");
            images.put(name, logo.bytes());
            business.put("logo", host + "images/" + name);
        }
        business.put("updated_at", now());
        return reply(1, "Business saved", business);
    }

    /**
     * No duplicate check here; register does that before calling.
     */
    private User addUser(String name, String email, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.name = name;
        user.email = email;
        user.password = password;
        byte[] token = new byte[20];
        random.nextBytes(token);
        // 20 random bytes give a 40-character lowercase hex token.
        user.apiToken = HexFormat.of().formatHex(token);
        user.createdAt = user.updatedAt = now();
        users.add(user);
        return user;
    }

    private User user(String email) {
        // The first match ignoring case; a null email matches no one.
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User byToken(String token) {
        // A null token matches no one, which callers answer with 401.
        return users.stream().filter(u -> u.apiToken.equals(token)).findFirst().orElse(null);
    }

    private Category category(String cid) {
        // cid is compared as text, so "01" does not find category 1; no match is a 404.
        return categories.stream().filter(c -> String.valueOf(c.id()).equals(cid)).findFirst()
                .orElseThrow(() -> new NotFound("No category " + cid));
    }

    private Category oldCategory(String oldCatId) {
        // A null or unknown old id is a 404.
        return categories.stream().filter(c -> c.oldCatId().equals(oldCatId)).findFirst()
                .orElseThrow(() -> new NotFound("No category " + oldCatId));
    }

    private Map<String, Object> json(User user) {
        // password and otp never leave the server, while api_token does.
        return map("id", user.id, "name", user.name, "email", user.email, "api_token", user.apiToken,
                "is_premium", user.premium, "created_at", user.createdAt, "updated_at", user.updatedAt);
    }

    private Map<String, Object> json(Category category) {
        return map("id", category.id(), "name", category.name(), "old_cat_id", category.oldCatId(), "image", category.image());
    }

    /** One page (the form's page, from 1) of items with the paging fields the app's models read. */
    private Map<String, Object> page(List<?> items, String path, Map<String, String> form) {
        // A missing, unparseable, zero or negative page number always becomes page 1.
        int page = Math.max(1, number(form.get("page")));
        // last is at least 1, so an empty list still reports one page. With perPage 10, 25 items
        // and page 3: last 3, from 20, to 25, data holds items 20 to 24, the reply says from 21
        // and to 25, next is null and prev ends ?page=2.
        int total = items.size(), last = Math.max(1, (total + perPage - 1) / perPage);
        // Both ends are capped at total, so a page past the end, say 5 of 25, gives empty data
        // with from and to null rather than an exception.
        int from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        String url = host + path.substring(1) + "?page=";
        return map("current_page", page, "data", items.subList(from, to), "first_page_url", url + 1,
                "from", from < to ? from + 1 : null, "last_page", last, "last_page_url", url + last,
                "next_page_url", page < last ? url + (page + 1) : null, "path", host + path.substring(1),
                "per_page", perPage, "prev_page_url", page > 1 ? url + (page - 1) : null,
                "to", from < to ? to : null, "total", total);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> slice(List<T> items, String path, Map<String, String> form) {
        // The cast holds because data is a subList of items; the paging fields are dropped.
        return (List<T>) page(items, path, form).get("data");
    }

    private static int number(String text) {
        try {
            // Integer.parseInt throws NumberFormatException on null as well, so a missing page is
            // also 1.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * status is the body's own code, 1 on success, 401 or 422 on refusal and 0 on errors, and is
     * independent of the HTTP code.
     */
    private static Map<String, Object> reply(int status, Object message, Object content) {
        return map("status", status, "message", message, "content", content);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        // A LinkedHashMap, so the JSON keeps the order the pairs are given in; keys must be
        // Strings, and a repeated key keeps its last value.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Form fields, url-encoded or multipart (text parts into form, file parts into files). */
    private static void parse(String type, byte[] body, Map<String, String> form, Map<String, Upload> files) {
        if (type != null && type.startsWith("multipart/form-data")) {
            // The boundary is everything after boundary= in the header, with the two leading
            // dashes every delimiter line carries.
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string
            // split unchanged. The preamble and the closing -- piece have no blank line and are
            // skipped below.
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                // Drops the header block with its blank line and the CRLF that ends the part
                // before the next delimiter: \r\nheaders\r\n\r\nvalue\r\n yields value.
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                Matcher file = FILE.matcher(part.substring(0, split));
                // A repeated name keeps its last part; text parts are decoded from their bytes
                // again as UTF-8.
                if (file.find()) files.put(name.group(1), new Upload(file.group(1), value));
                else form.put(name.group(1), new String(value, UTF_8));
            }
        } else {
            // Used whenever the type is not multipart, a missing type included; an empty body
            // gives one empty pair, which is skipped.
            for (String pair : new String(body, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without = or with an empty name are dropped, so a=1&b&=2 keeps only a;
                // URLDecoder also turns + into a space.
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The byte count gives the client a fixed Content-Length; close then ends the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
