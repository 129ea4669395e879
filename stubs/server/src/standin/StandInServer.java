// Stand-in for the library's web API (which can't be had): a JDK HttpServer serving the paths of
// app.network.ApiService from stubs/server/data.json, keeping its state in memory. Not part of the app.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public final class StandInServer {
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** While set, every call answers 503 (the library's server under maintenance). */
    public volatile boolean maintenance;
    /** While set, the library belongs to its consortium: its app settings list the members to pick from. */
    public volatile boolean consortium;
    /** While set, the library lets a patron keep several cards in the app (its app settings' multiAccountEnabled). */
    public volatile boolean multipleAccounts;
    private long nextId = 100;
    public final List<JsonObject> analytics = new ArrayList<>(), feedback = new ArrayList<>(),
            comments = new ArrayList<>(), checkouts = new ArrayList<>();
    private HttpServer http;

    public StandInServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, e.g. http://127.0.0.1:8089/. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() { http.stop(0); }

    /** Ends every session, as the library's server does when they time out: the next call with one gets 401. */
    public void endSessions() { sessions.clear(); }

    /** Adds a member library to the consortium, which its members' list then names. */
    public void addConsortiumMember(String domain, String name) {
        JsonArray members = data.getAsJsonObject("consortium").getAsJsonArray("members");
        members.add(obj("id", members.size() + 1, "domain", domain, "name", name));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        System.out.println("Stand-in server at " + new StandInServer(Paths.get(file)).start(port));
    }

    private record Reply(int code, JsonElement body) {}

    private static Reply ok(JsonElement body) { return new Reply(200, body); }

    private static Reply error(int code, String classification, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("classification", classification);
        d.addProperty("message", message);
        return new Reply(code, obj("data", d));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v == null ? JsonNull.INSTANCE
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            synchronized (this) { r = maintenance ? error(503, "Maintenance", "Under maintenance") : route(ex); }
        } catch (RuntimeException e) {
            r = error(400, "BadRequest", String.valueOf(e.getMessage()));
        }
        // A page is a string body (HTML); "http://(host)/" in the data is this server's own address.
        boolean page = r.body != null && r.body.isJsonPrimitive();
        byte[] out = r.body == null ? new byte[0] : (page ? r.body.getAsString() : r.body.toString())
                .replace("http://(host)/", "http://" + ex.getRequestHeaders().getFirst("Host") + "/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page ? "text/html" : "application/json");
        ex.sendResponseHeaders(r.code, r.code == 204 ? -1 : out.length);
        if (r.code != 204) ex.getResponseBody().write(out);
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = raw.isBlank() || !raw.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        Matcher p;
        if (path.endsWith("mp/collect")) { body.addProperty("_query", ex.getRequestURI().getRawQuery()); analytics.add(body); return new Reply(204, null); }
        if (m.equals("POST") && path.equals("v1/login")) return login(ex, body);
        if (m.equals("GET") && (path.startsWith("web/") || path.startsWith("riverside"))) return ok(new JsonPrimitive(page(path, q)));
        if (m.equals("POST") && path.equals("v1/password-reset")) {
            String who = str(body, "email");
            return patrons().anyMatch(u -> who.equalsIgnoreCase(str(u, "email")) || who.equals(str(u, "card")))
                    ? ok(new JsonObject()) : error(404, "UserNotFound", "No patron with that e-mail or card");
        }
        if (m.equals("GET") && path.equals("v1/library")) return ok(library(q.get("domain")));
        if (m.equals("GET") && path.equals("v1/locations")) return ok(locations(null));
        if (m.equals("GET") && path.startsWith("v1/locations/")) return ok(locations(path.substring("v1/locations/".length())));
        if (m.equals("GET") && path.equals("v1/messages")) return ok(obj("systemMessages", data.get("messages")));
        if (m.equals("GET") && path.equals("v1/dashboard")) return ok(dashboard(q));
        if (m.equals("GET") && path.equals("v1/explore")) return ok(obj("lists", titlesWhere(t -> true, 5), "entities", obj("bibs", bibEntities(allTitles()))));
        if (m.equals("GET") && path.equals("v1/web-content")) return webContent(q);
        if (m.equals("POST") && path.equals("v1/search")) return ok(search(body));
        if (m.equals("GET") && path.equals("v1/suggest")) return ok(suggest(q.getOrDefault("q", "")));
        if (m.equals("POST") && path.equals("v1/promos")) return ok(promos(body));
        if (m.equals("POST") && path.equals("v1/feedback")) { feedback.add(body); return ok(new JsonObject()); }
        if (m.equals("POST") && path.equals("v1/comments")) { comments.add(body); return new Reply(201, obj("id", nextId++)); }
        if (m.equals("DELETE") && (p = match("v1/users/(\\d+)", path)) != null) {
            // Unregistering the app account ends every session of that patron and removes the patron.
            JsonObject u = sessionPatron(ex);
            if (u == null || u.get("id").getAsLong() != Long.parseLong(p.group(1))) return error(401, "Unauthorized", "Not logged in");
            sessions.values().removeIf(u::equals);
            data.getAsJsonArray("patrons").remove(u);
            return new Reply(204, null);
        }
        if (m.equals("GET") && (p = match("v1/users/(\\d+)", path)) != null) {
            // The patron's app account: name, e-mail and whether its last sign-in came through its card account.
            JsonObject u = sessionPatron(ex);
            if (u == null || u.get("id").getAsLong() != Long.parseLong(p.group(1))) return error(401, "Unauthorized", "Not logged in");
            return ok(obj("id", u.get("id"), "name", str(u, "name"), "email", str(u, "email"),
                    "previousSignIn", u.has("previousSignIn") && u.get("previousSignIn").getAsBoolean()));
        }
        if ((p = match("v1/users/(\\d+)/session", path)) != null)
            return ok(obj("expired", sessionPatron(ex) == null || sessionPatron(ex).get("id").getAsLong() != Long.parseLong(p.group(1))));
        if ((p = match("v1/saved-searches(?:/(\\d+))?", path)) != null) return savedSearches(m, p.group(1), body, q, ex);
        if ((p = match("v1/bibs/([^/]+)(/availability|/rating)?", path)) != null) return bib(m, p.group(1), p.group(2), body, q);
        if ((p = match("v1/(?:items|digital)/([^/]+)", path)) != null) {
            JsonObject t = title(p.group(1));
            return t == null ? error(404, "NotFound", "No such item") : ok(obj("bib", t));
        }
        if (path.equals("v1/accounts/current")) {
            if (sessionPatron(ex) == null) return error(401, "Unauthorized", "Not logged in");
            path = "v1/accounts/" + sessionPatron(ex).get("accountId").getAsString();
        }
        if ((p = match("v1/accounts/(\\d+)(/.*)?", path)) != null) return account(m, p.group(1), p.group(2) == null ? "" : p.group(2), body, q);
        if ((p = match("v1/shelf-items/([^/]+)", path)) != null) return shelfItem(p.group(1), ex);
        if ((p = match("v1/shelves(?:/([a-z_]+)(?:/items(?:/([^/]+))?)?)?", path)) != null) return shelves(m, p.group(1), p.group(2), body, q, ex);
        return error(404, "NotFound", "No route " + m + " /" + path);
    }

    /** A plain page of the library's site (the web/ pages the app's links name, the library's home): it names its path and its
     *  parameters (e.g. the bib id in bibs/S1), so that a run can see which page opened. */
    private static String page(String path, Map<String, String> q) {
        String params = q.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).sorted().collect(Collectors.joining(", "));
        return "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1><p>" + params + "</p></body></html>";
    }

    private Reply login(HttpExchange ex, JsonObject body) {
        String user = str(body, "username"), pin = str(body, "password");
        JsonObject u = patrons().filter(x -> user.equals(str(x, "card")) || user.equalsIgnoreCase(str(x, "email"))).findFirst().orElse(null);
        if (u == null || !pin.equals(str(u, "pin"))) return error(401, "ILSException", "Invalid card number or PIN");
        // A card the library knows but that has no web account yet: the answer sends to the registration page.
        if (u.has("registered") && !u.get("registered").getAsBoolean())
            return ok(obj("forceRedirectURL", "http://" + ex.getRequestHeaders().getFirst("Host") + "/web/register?registration=true"));
        String token = UUID.randomUUID().toString();
        // Sessions are held only in memory and never time out on their own. One ends only through
        // endSessions, or when the patron's account is deleted.
        sessions.put(token, u);
        ex.getResponseHeaders().add("Set-Cookie", "session_id=" + token + "; Path=/");
        long id = u.get("id").getAsLong(), acc = u.get("accountId").getAsLong();
        JsonArray accounts = new JsonArray();
        accounts.add(acc);
        JsonObject user0 = obj("id", id, "name", str(u, "name"), "accounts", accounts, "encodedId", str(u, "encodedId"),
                "homeLibrarySubdomain", str(data.getAsJsonObject("library"), "domain"), "roles", u.get("roles"),
                "permissions", u.has("permissions") ? u.get("permissions") : new JsonArray(), "staff", u.get("roles").toString().contains("STAFF"));
        // Every card gets the same fixed expiry date here, rather than the card's own expiry as
        // the library's server gives it.
        JsonObject account = obj("id", acc, "libId", data.getAsJsonObject("library").get("id"), "barcode", str(u, "card"), "expiryDate", "2027-12-31");
        // The library's web pages' session, handed on for the app's web views (Set-Cookie form).
        JsonArray webCookies = new JsonArray();
        webCookies.add("web_session=" + token + "; domain=" + ex.getRequestHeaders().getFirst("Host").split(":")[0] + "; path=/");
        return ok(obj("auth", obj("currentUserID", id), "entities", obj("users", obj(String.valueOf(id), user0),
                "accounts", obj(String.valueOf(acc), account)), "proxiedCookies", webCookies));
    }

    private JsonObject library(String domain) {
        JsonObject lib = data.getAsJsonObject("library"), cons = data.getAsJsonObject("consortium");
        if (domain != null && domain.equals(str(cons, "domain")))
            return obj("library", obj("id", 0, "domain", domain), "consortium", cons);
        JsonObject entity = lib.deepCopy();
        entity.add("consortium", cons);
        entity.add("locations", data.get("branches"));
        if (consortium) {
            JsonArray members = new JsonArray();
            cons.getAsJsonArray("members").forEach(m -> members.add(obj("subdomain", str(m.getAsJsonObject(), "domain"),
                    "longName", str(m.getAsJsonObject(), "name"))));
            entity.getAsJsonObject("mobileAppSettings").add("appConsortium", obj("isConsortium", true, "canSwitch", true, "list", members));
        }
        if (multipleAccounts) entity.getAsJsonObject("mobileAppSettings").addProperty("multiAccountEnabled", true);
        entity.add("branches", data.get("branches"));
        return obj("library", obj("id", lib.get("id")), "entities", obj("libraries", obj(lib.get("id").getAsString(), entity)),
                "localizations", lib.get("localizations"), "branding", lib.get("branding"), "imageTimestamps", new JsonObject());
    }

    // The branches as the app's location model reads them: by id, each with its address, facilities and the week's hours
    // (every day in lower case, today flagged), its phone and e-mail and the facility types they name; [only] keeps one branch.
    private JsonObject locations(String only) {
        String today = java.time.LocalDate.now().getDayOfWeek().name().toLowerCase();
        JsonObject locations = new JsonObject(), types = new JsonObject(), special = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (only != null && !only.equals(str(b, "code"))) continue;
            JsonArray facilities = new JsonArray(), week = new JsonArray(), specialIds = new JsonArray();
            for (JsonElement sh : b.getAsJsonArray("specialHours")) {
                String id = str(b, "code") + "-" + str(sh.getAsJsonObject(), "date");
                specialIds.add(id);
                String[] t = sh.getAsJsonObject().has("hours") ? str(sh.getAsJsonObject(), "hours").split("-") : new String[2];
                special.add(id, obj("id", id, "startDate", str(sh.getAsJsonObject(), "date"), "endDate", str(sh.getAsJsonObject(), "date"),
                        "openTime", t[0], "closeTime", t[1], "name", sh.getAsJsonObject().get("note")));
            }
            for (JsonElement f : b.getAsJsonArray("facilities")) {
                facilities.add(obj("typeId", f.getAsString()));
                types.add(f.getAsString(), obj("id", f.getAsString(), "label", f.getAsString()));
            }
            // Every day of the week; a day without hours (closed) has none.
            for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
                String day = d.name().toLowerCase();
                JsonObject entry = obj("day", day, "isToday", day.equals(today));
                JsonElement h = b.getAsJsonObject("hours").get(d.name().substring(0, 3));
                if (h != null) {
                    String[] t = h.getAsString().split("-");
                    JsonArray hours = new JsonArray();
                    hours.add(obj("openTime", t[0], "closeTime", t[1]));
                    entry.add("hours", hours);
                }
                week.add(entry);
            }
            JsonArray contacts = new JsonArray();
            for (String type : new String[]{"phone", "email"})
                if (b.has(type)) contacts.add(obj("contactType", type, "value", str(b, type)));
            locations.add(str(b, "code"), obj("id", str(b, "code"), "name", str(b, "name"), "address", obj("street", str(b, "address")),
                    "facilities", facilities, "sortedHours", week, "specialHoursIds", specialIds,
                    "branchContacts", contacts));
        }
        return obj("entities", obj("locations", locations, "facilityTypes", types, "specialHours", special));
    }

    // The dashboard as the app's DashboardDataModel reads it: the matching events' ids, paged, with each facet's values
    // counted under the other filters; the events, their branches, types and audiences and the messages by id in entities.
    private JsonObject dashboard(Map<String, String> q) {
        Map<String, List<String>> wanted = Map.of("type", list(q.get("eventTypes")), "audience", list(q.get("audiences")),
                "branch", list(q.get("locations")), "language", list(q.get("languages")));
        List<JsonObject> all = stream(data.getAsJsonArray("events")).map(JsonElement::getAsJsonObject).toList();
        Map<String, List<String>> exploreWanted = Map.of("audience", list(q.get("exploreAudiences")), "language", list(q.get("exploreLanguages")),
                "genre", list(q.get("exploreGenres")));
        List<JsonObject> hits = all.stream().filter(o -> keeps(o, wanted, q, "")).toList();
        JsonObject events = new JsonObject(), facets = new JsonObject(), messages = new JsonObject();
        JsonArray ids = new JsonArray(), messageIds = new JsonArray(), asked = new JsonArray();
        for (String[] f : new String[][]{{"branchLocations", "branch"}, {"eventAudiences", "audience"}, {"eventTypes", "type"}}) {
            JsonArray filters = new JsonArray();
            all.stream().filter(o -> keeps(o, wanted, q, f[1])).collect(Collectors.groupingBy(o -> str(o, f[1]), TreeMap::new, Collectors.counting()))
                    .forEach((v, n) -> filters.add(obj("value", v, "count", n, "selected", wanted.get(f[1]).contains(v))));
            facets.add(f[0], obj("filters", filters));
            wanted.get(f[1]).forEach(v -> asked.add(obj("value", v)));
        }
        for (JsonObject o : page(hits, 1, 10)) {
            ids.add(str(o, "id"));
            events.add(str(o, "id"), obj("id", str(o, "id"), "indexStart", isoTime(str(o, "start")), "indexEnd", isoTime(str(o, "end")),
                    "definition", obj("title", str(o, "title"), "isCancelled", o.get("cancelled"), "isFeatured", o.get("featured"),
                            "isVirtual", str(o, "branch").equals("BC_VIRTUAL"), "branchLocationId", str(o, "branch"))));
        }
        data.getAsJsonArray("messages").forEach(m -> { messageIds.add(m.getAsJsonObject().get("id")); messages.add(m.getAsJsonObject().get("id").getAsString(), m); });
        JsonObject types = new JsonObject(), audiences = new JsonObject();
        data.getAsJsonObject("eventTypes").entrySet().forEach(e -> types.add(e.getKey(), obj("id", e.getKey(), "name", e.getValue())));
        data.getAsJsonObject("eventAudiences").entrySet().forEach(e -> audiences.add(e.getKey(), obj("id", e.getKey(), "name", e.getValue())));
        // The events' branches, the virtual one (no branch of the library) among them.
        JsonObject eventBranches = locations(null).getAsJsonObject("entities").getAsJsonObject("locations");
        data.getAsJsonObject("eventLocations").entrySet().forEach(e -> eventBranches.add(e.getKey(), obj("id", e.getKey(), "name", e.getValue())));
        return obj("events", obj("results", ids, "facetFields", facets, "pagination", pagination(hits.size(), 1, 10),
                        "hasFeaturedEvents", all.stream().anyMatch(o -> keeps(o, wanted, q, "featured") && o.get("featured").getAsBoolean())),
                "systemMessages", obj("items", messageIds), "lists", obj("items", new JsonArray()), "queryParams", obj("facets", asked),
                "entities", obj("events", events, "eventTypes", types, "eventAudiences", audiences, "systemMessages", messages, "lists", new JsonObject(),
                        "bibs", bibEntities(allTitles()), "locations", eventBranches),
                "explore", explore(exploreWanted), "exploreFilters", exploreFilters(exploreWanted));
    }

    /** New at the library: the books, audiobooks and movies that pass the explore filters (exploreAudiences, exploreLanguages, exploreGenres). */
    private JsonObject explore(Map<String, List<String>> wanted) {
        JsonObject lists = new JsonObject();
        Map<String, List<String>> formats = Map.of("books", List.of("BK", "EBOOK"), "audiobooks", List.of("AUDIOBOOK", "EAUDIOBOOK"), "movies", List.of("DVD"));
        formats.forEach((list, kinds) -> {
            List<JsonObject> hits = allTitles().stream().filter(t -> kinds.contains(str(t, "format")) && exploreKeeps(t, wanted, "")).toList();
            lists.add(list, obj("results", arr(hits.stream().map(t -> t.get("id")).toList()), "pagination", pagination(hits.size(), 1, 10)));
        });
        return lists;
    }

    /** The explore filters as search fields: each value of audience, language and genre (a subject) counted under the other two. */
    private JsonArray exploreFilters(Map<String, List<String>> wanted) {
        JsonArray fields = new JsonArray();
        for (String f : List.of("audience", "language", "genre")) {
            Map<String, Long> counts = allTitles().stream().filter(t -> exploreKeeps(t, wanted, f))
                    .flatMap(t -> exploreValues(t, f).stream()).collect(Collectors.groupingBy(v -> v, TreeMap::new, Collectors.counting()));
            JsonArray values = new JsonArray();
            counts.forEach((v, n) -> values.add(obj("value", v, "count", n, "applied", wanted.get(f).contains(v), "label", v)));
            fields.add(obj("id", f, "fieldFilters", values));
        }
        return fields;
    }

    private static List<String> exploreValues(JsonObject t, String f) {
        return f.equals("genre") ? stream(t.getAsJsonArray("subjects")).map(JsonElement::getAsString).toList() : List.of(str(t, f));
    }

    /** Whether a title passes the explore filters, leaving out the one named [skip]. */
    private static boolean exploreKeeps(JsonObject t, Map<String, List<String>> wanted, String skip) {
        return wanted.entrySet().stream().allMatch(w -> w.getKey().equals(skip) || w.getValue().isEmpty()
                || exploreValues(t, w.getKey()).stream().anyMatch(w.getValue()::contains));
    }

    /** Whether an event passes the dashboard's filters, leaving out the one named [skip]. Cancelled events pass only
     *  with cancelled=false, which the app sends for its show-cancelled option (it sends nothing otherwise). */
    private static boolean keeps(JsonObject o, Map<String, List<String>> wanted, Map<String, String> q, String skip) {
        return wanted.entrySet().stream().allMatch(w -> w.getKey().equals(skip) || in(w.getValue(), o, w.getKey()))
                && (skip.equals("featured") || !"true".equals(q.get("featured")) || o.get("featured").getAsBoolean())
                && ("false".equals(q.get("cancelled")) || !o.get("cancelled").getAsBoolean());
    }

    /** A local date and time of the data as an ISO time with this machine's offset (as Gson reads a Date). */
    private static String isoTime(String local) {
        return java.time.LocalDateTime.parse(local).atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private Reply webContent(Map<String, String> q) {
        int limit = Integer.parseInt(q.getOrDefault("limit", "10")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        // Newest first; "featured" keeps the posts the data marks featured.
        List<JsonElement> posts = stream(data.getAsJsonArray("posts")).filter(e -> !q.containsKey("type") || q.get("type").equals(str(e.getAsJsonObject(), "type")))
                .filter(e -> !"featured".equals(q.get("sort")) || e.getAsJsonObject().has("featured"))
                .sorted(Comparator.comparing(e -> str(e.getAsJsonObject(), "date"), "oldest".equals(q.get("sort")) ? Comparator.naturalOrder() : Comparator.<String>reverseOrder()))
                .map(e -> (JsonElement) card(e.getAsJsonObject())).toList();
        return ok(obj("entities", obj("cards", arr(page(posts, page, limit)), "pagination", pagination(posts.size(), page, limit))));
    }

    /** A post as the app's web-content card reads it. */
    private static JsonObject card(JsonObject post) {
        return obj("id", post.get("id"), "postType", str(post, "type"), "cardType", "web_content", "title", obj("text", str(post, "title")),
                "description", obj("text", str(post, "body")), "datePublished", str(post, "date"), "url", str(post, "url"));
    }

    /** Promo cards for a search: the data's promos one of whose keywords is a word of the query, in data order, up to the request's limit. */
    private JsonObject promos(JsonObject req) {
        Set<String> words = new HashSet<>(Arrays.asList(str(req, "query").toLowerCase(Locale.ROOT).trim().split("\\s+")));
        int limit = req.has("limit") ? req.get("limit").getAsInt() : 3;
        JsonArray ids = new JsonArray();
        JsonObject promos = new JsonObject(), cards = new JsonObject();
        stream(data.getAsJsonArray("promos")).map(JsonElement::getAsJsonObject)
                .filter(pr -> stream(pr.getAsJsonArray("keywords")).anyMatch(k -> words.contains(k.getAsString())))
                .limit(limit).forEach(pr -> {
                    String id = pr.get("id").getAsString();
                    JsonObject post = stream(data.getAsJsonArray("posts")).map(JsonElement::getAsJsonObject)
                            .filter(x -> x.get("id").getAsInt() == pr.get("post").getAsInt()).findFirst().orElseThrow();
                    JsonObject card = card(post);
                    card.addProperty("id", pr.get("id").getAsInt());
                    card.add("contentType", obj("name", str(post, "type"), "slug", str(pr, "contentType")));
                    card.addProperty("url", str(pr, "url"));
                    ids.add(pr.get("id"));
                    promos.add(id, obj("cardId", pr.get("id"), "recommendationType", str(pr, "recommendationType")));
                    cards.add(id, card);
                });
        return obj("cards", obj("results", ids, "requestId", "r" + nextId++), "entities", obj("promos", promos, "cards", cards));
    }

    /** Search: every query word must be in the title, author or subjects; f_* facets ("a|b") filter, a format's value carries
     *  its groups (formatGroups); sorted (a sort counts as applied when the request names it); paged (a page below 1 is the first). */
    private JsonObject search(JsonObject req) {
        String query = str(req, "query").toLowerCase(Locale.ROOT).trim();
        int page = Math.max(1, req.has("page") ? req.get("page").getAsInt() : 1), limit = 5;
        String sort = req.has("sort") ? str(req, "sort") : "relevance";
        List<JsonObject> hits = allTitles().stream().filter(t -> matches(t, query)).collect(Collectors.toList());
        JsonArray fields = new JsonArray();
        for (String f : List.of("format", "language", "audience", "available")) {
            Map<String, Long> counts = hits.stream().collect(Collectors.groupingBy(t -> t.get(f).getAsString(), TreeMap::new, Collectors.counting()));
            JsonArray values = new JsonArray();
            counts.forEach((k, n) -> values.add(obj("value", k, "count", n, "applied", list(str(req, "f_" + f)).contains(k), "label", k,
                    "groupIds", f.equals("format") ? data.getAsJsonObject("formatGroups").get(k) : null)));
            fields.add(obj("id", f, "fieldFilters", values));
        }
        for (String f : List.of("format", "language", "audience", "available")) {
            List<String> wanted = list(str(req, "f_" + f));
            hits.removeIf(t -> !in(wanted, t, f));
        }
        // f_ON_ORDER ("true") keeps the titles on order (onOrder).
        if (str(req, "f_ON_ORDER").equals("true")) hits.removeIf(t -> !str(t, "onOrder").equals("true"));
        if (sort.equals("title")) hits.sort(Comparator.comparing(t -> str(t, "title")));
        else if (sort.equals("newest")) hits.sort(Comparator.comparing((JsonObject t) -> t.get("year").getAsInt()).reversed());
        else if (sort.equals("author")) hits.sort(Comparator.comparing(t -> str(t, "author")));
        // Newly acquired: the title added fewest days ago (addedDaysAgo) first, titles with no such day last.
        else if (sort.equals("newly_acquired")) hits.sort(Comparator.comparingInt(t -> t.has("addedDaysAgo") ? t.get("addedDaysAgo").getAsInt() : Integer.MAX_VALUE));
        JsonArray results = new JsonArray();
        // A result's manifestations are its title's formats (itself first).
        for (JsonObject t : page(hits, page, limit)) results.add(obj("representative", str(t, "id"), "manifestations", arr(formatsOf(t).stream().map(x -> x.get("id")).toList())));
        JsonObject data0 = obj("query", str(req, "query"), "searchType", str(req, "searchType"), "results", results, "fields", fields,
                "pagination", pagination(hits.size(), page, limit), "sortBys", arr(Stream.of("relevance", "title", "author", "newest").map(x -> obj("id", x, "applied", x.equals(str(req, "sort")))).toList()));
        if (hits.isEmpty() && query.length() > 2) {
            String guess = allTitles().stream().flatMap(t -> Arrays.stream(str(t, "title").toLowerCase(Locale.ROOT).split(" ")))
                    .filter(w -> w.startsWith(query.substring(0, 3))).findFirst().orElse(null);
            if (guess != null) {
                data0.addProperty("didYouMeanQuerySuggestion", guess);
                data0.addProperty("didYouMeanResultCount", allTitles().stream().filter(t -> matches(t, guess)).count());
            }
        }
        return obj("catalogSearchData", data0, "entities", obj("bibs", bibEntities(hits.stream().flatMap(t -> formatsOf(t).stream()).distinct().toList())));
    }

    private JsonObject suggest(String typed) {
        String t = typed.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        allTitles().stream().flatMap(x -> Stream.of(str(x, "title"), str(x, "author"))).distinct()
                .filter(s -> !t.isEmpty() && Arrays.stream(s.toLowerCase(Locale.ROOT).split(" ")).anyMatch(w -> w.startsWith(t)))
                .limit(5).forEach(s -> {
                    int at = s.toLowerCase(Locale.ROOT).indexOf(t);
                    out.add(obj("text", s, "type", "KEYWORD", "overlapStart", at, "overlapEnd", at + t.length()));
                });
        return obj("suggestions", out);
    }

    private Reply savedSearches(String m, String id, JsonObject body, Map<String, String> q, HttpExchange ex) {
        JsonObject who = sessionPatron(ex);
        if (who == null) return error(401, "Unauthorized", "Not logged in");
        JsonObject all = data.getAsJsonObject("savedSearches");
        String acc = who.get("accountId").getAsString();
        if (!all.has(acc)) all.add(acc, new JsonArray());
        JsonArray mine = all.getAsJsonArray(acc);
        JsonObject found = id == null ? null : stream(mine).map(JsonElement::getAsJsonObject).filter(s -> s.get("id").getAsString().equals(id)).findFirst().orElse(null);
        if (id != null && found == null) return error(404, "NotFound", "No saved search " + id);
        if (m.equals("GET")) {
            int page = Integer.parseInt(q.getOrDefault("page", "1")), limit = 10;
            List<JsonElement> items = page(stream(mine).toList(), page, limit);
            JsonObject entities = new JsonObject();
            JsonArray ids = new JsonArray();
            items.forEach(s -> { ids.add(s.getAsJsonObject().get("id")); entities.add(s.getAsJsonObject().get("id").getAsString(), s); });
            return ok(obj("savedSearches", obj("items", ids, "pagination", pagination(mine.size(), page, limit)), "entities", obj("savedSearches", entities)));
        }
        if (m.equals("DELETE")) { mine.remove(found); return ok(obj("savedSearch", found)); }
        String name = str(body, "name");
        JsonObject same = stream(mine).map(JsonElement::getAsJsonObject).filter(s -> str(s, "name").equalsIgnoreCase(name) && s != found).findFirst().orElse(null);
        if (same != null) {
            Reply r = error(409, "SavedSearchAlreadyExists", "A saved search with that name exists");
            ((JsonObject) r.body).getAsJsonObject("data").add("metadataId", same.get("id"));
            return r;
        }
        JsonObject s = found != null ? found : obj("id", nextId++);
        s.addProperty("name", name);
        s.addProperty("query", str(body, "query"));
        if (found == null) mine.add(s);
        return new Reply(found == null ? 201 : 200, obj("savedSearch", s));
    }

    /** The patron's rating (0 to 100) of the title [key], or null when it has none. */
    public Integer userRating(String key) {
        JsonObject t = title(key);
        return t == null || !t.has("userRating") ? null : t.get("userRating").getAsInt();
    }

    private Reply bib(String m, String key, String sub, JsonObject body, Map<String, String> q) {
        JsonObject t = title(key);
        if (t == null) return error(404, "NotFound", "No such title " + key);
        if ("/rating".equals(sub)) {
            // The app sends ratings on a 0 to 100 scale (20 a star); DELETE takes the rating away.
            if (m.equals("DELETE")) {
                t.remove("userRating");
                return new Reply(204, null);
            }
            int rating = body.get("rating").getAsInt();
            if (rating < 0 || rating > 100) return error(400, "BadRequest", "Rating must be 0 to 100");
            t.addProperty("userRating", rating);
            return new Reply(204, null);
        }
        if ("/availability".equals(sub)) {
            String branch = q.get("branch");
            boolean here = branch == null || branch.equals(str(t, "branch"));
            return ok(obj("availability", obj("status", here && t.get("available").getAsBoolean() ? "AVAILABLE" : "UNAVAILABLE", "branch", t.get("branch"))));
        }
        return ok(obj("bib", t));
    }

    private Reply account(String m, String acc, String sub, JsonObject body, Map<String, String> q) {
        JsonObject u = patrons().filter(x -> x.get("accountId").getAsString().equals(acc)).findFirst().orElse(null);
        if (u == null) return error(404, "NotFound", "No account " + acc);
        if (sub.equals("/preferred-locations")) {
            u.add("preferredLocations", body.get("preferredLocations"));
            return new Reply(204, null);
        }
        List<JsonObject> mine = checkouts.stream().filter(c -> acc.equals(c.get("accountId").getAsString())).toList();
        if (sub.equals("/checkouts")) {
            if (m.equals("GET")) return ok(obj("checkouts", arr(mine)));
            // The item by its barcode, or by its RFID tag's UID where the library reads tags by UID.
            JsonObject t = allTitles().stream().filter(x -> str(body, "barcode").equals(str(x, "barcode")) || str(body, "barcode").equals(str(x, "tag"))).findFirst().orElse(null);
            if (t == null) return error(404, "NotFound", "Unknown barcode");
            // A title in several formats: the item of the format picked (the request's metadataId) is the one checked out.
            for (JsonObject f : formatsOf(t)) if (str(body, "metadataId").equals(str(f, "id"))) t = f;
            if (!t.get("available").getAsBoolean()) return error(409, "ILSException", "Item is already checked out");
            t.addProperty("available", false);
            // Every checkout gets the same fixed due date, whatever the item or the patron. A
            // checkout also marks the whole title unavailable, so each title acts as one copy. The
            // library's server works these out per loan and per copy.
            JsonObject c = obj("id", nextId++, "accountId", Long.parseLong(acc), "metadataId", t.get("id"), "barcode", t.get("barcode"), "dueDate", "2027-01-05");
            c.add("checkoutId", c.get("id"));
            checkouts.add(c);
            // The reply names the checked-out title's metadata id, under which the app finds its checkout.
            return new Reply(201, obj("id", t.get("id"), "entities", obj("checkouts", obj(c.get("id").getAsString(), c))));
        }
        if (sub.equals("/status")) {
            // Loans due before today are overdue, those due within three days coming due; the rest are out.
            String today = java.time.LocalDate.now().toString(), soon = java.time.LocalDate.now().plusDays(3).toString(), next = null;
            int overdue = 0, dueSoon = 0;
            for (JsonObject c : mine) {
                String d = str(c, "dueDate");
                if (d.compareTo(today) < 0) overdue++; else if (d.compareTo(soon) <= 0) dueSoon++;
                if (next == null || d.compareTo(next) < 0) next = d;
            }
            // Holds, fines and interlibrary loans are always zero here, whatever the patron has.
            // Only the checked-out summary is worked out, from the checkouts made on this server
            // while it runs.
            JsonObject none = obj("physical", 0);
            return ok(obj("borrowing", obj("summaries", obj(
                    "checkedOut", obj("total", mine.size(), "status", obj("overdue", obj("physical", overdue), "dueSoon", obj("physical", dueSoon),
                            "out", obj("physical", mine.size() - overdue - dueSoon)), "nextDue", next == null ? null : obj("date", next,
                            "status", next.compareTo(today) < 0 ? "OVERDUE" : next.compareTo(soon) <= 0 ? "COMING_DUE" : "OUT")),
                    "holds", obj("totalOperative", 0, "status", obj("readyForPickUp", none, "inTransit", none, "notYetAvailable", none, "suspended", none)),
                    "fines", obj("totalFines", 0.0), "interlibraryLoans", obj("total", 0)))));
        }
        // When there are loans, the next due date and its status are fixed values. So this summary
        // reports OK even for overdue loans, unlike the status summary above, which works out
        // overdue and coming-due loans from each due date.
        if (sub.equals("/dashboard"))
            return ok(obj("borrowing", obj("summaries", obj("checkedOut", obj("status", mine.isEmpty() ? "NONE" : "OK", "count", mine.size(),
                    "nextDue", mine.isEmpty() ? null : obj("date", "2027-01-05", "status", "OK"))))));
        // The patron's events list is always empty here, whatever the patron has registered for.
        if (sub.equals("/events")) return ok(obj("events", obj("results", new JsonArray(), "pagination", pagination(0, 1, 10)), "entities", obj("events", new JsonObject())));
        return ok(obj("account", obj("id", Long.parseLong(acc), "name", str(u, "name"), "email", str(u, "email"), "barcode", str(u, "card"),
                "homeBranch", str(u, "homeBranch"), "preferredLocations", u.get("preferredLocations"))));
    }

    private Reply shelves(String m, String shelf, String itemId, JsonObject body, Map<String, String> q, HttpExchange ex) {
        JsonObject who = sessionPatron(ex);
        if (who == null) return error(401, "Unauthorized", "Not logged in");
        String acc = who.get("accountId").getAsString();
        JsonObject all = data.getAsJsonObject("shelves");
        if (!all.has(acc)) all.add(acc, obj("for_later", new JsonArray(), "in_progress", new JsonArray(), "completed", new JsonArray()));
        JsonObject mine = all.getAsJsonObject(acc);
        if (shelf != null && !mine.has(shelf)) return error(404, "NotFound", "No shelf " + shelf);
        // A shelf item's number is its title's place in the catalogue (see shelfItem).
        if (itemId != null && itemId.matches("\\d+") && Integer.parseInt(itemId) <= allTitles().size()) itemId = str(allTitles().get(Integer.parseInt(itemId) - 1), "id");
        if (m.equals("DELETE") && itemId != null) {
            return mine.getAsJsonArray(shelf).remove(new JsonPrimitive(itemId)) ? ok(obj("shelves", mine)) : error(404, "NotFound", "Not on " + shelf);
        }
        if (m.equals("PUT") && itemId != null) {
            if (title(itemId) == null) return error(404, "NotFound", "No such title " + itemId);
            for (String s : mine.keySet()) mine.getAsJsonArray(s).remove(new JsonPrimitive(itemId));
            mine.getAsJsonArray(shelf).add(itemId);
            return ok(obj("shelves", mine));
        }
        List<String> names = shelf != null ? List.of(shelf) : q.containsKey("names") ? list(q.get("names").replace(", ", "|").replace(",", "|")) : new ArrayList<>(mine.keySet());
        JsonObject out = new JsonObject();
        List<JsonObject> bibs = new ArrayList<>();
        for (String s : names) if (mine.has(s)) {
            out.add(s, mine.get(s));
            mine.getAsJsonArray(s).forEach(id -> bibs.add(title(id.getAsString())));
        }
        return ok(obj("shelves", out, "entities", obj("bibs", bibEntities(bibs))));
    }

    /** The patron's shelf entry for one title: its number and shelf, or no ids when it is on none. */
    private Reply shelfItem(String metadataId, HttpExchange ex) {
        JsonObject who = sessionPatron(ex);
        if (who == null) return error(401, "Unauthorized", "Not logged in");
        String acc = who.get("accountId").getAsString();
        JsonObject mine = data.getAsJsonObject("shelves").getAsJsonObject(acc);
        JsonArray ids = new JsonArray();
        JsonObject items = new JsonObject();
        int n = allTitles().indexOf(title(metadataId)) + 1;
        if (mine != null && n > 0) for (String s : mine.keySet()) if (mine.getAsJsonArray(s).contains(new JsonPrimitive(metadataId))) {
            ids.add(n);
            items.add(String.valueOf(n), obj("id", n, "metadataId", metadataId, "shelf", s, "privateItem", false));
        }
        return ok(obj("shelves", obj("userId", Long.parseLong(acc), "ids", ids), "entities", obj("shelves", obj(acc, items))));
    }

    // ---- helpers ----
    private JsonObject sessionPatron(HttpExchange ex) {
        String cookie = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        Matcher c = Pattern.compile("session_id=([^;]+)").matcher(cookie);
        return c.find() ? sessions.get(c.group(1)) : null;
    }

    private Stream<JsonObject> patrons() { return stream(data.getAsJsonArray("patrons")).map(JsonElement::getAsJsonObject); }

    private List<JsonObject> allTitles() { return stream(data.getAsJsonArray("titles")).map(JsonElement::getAsJsonObject).toList(); }

    private JsonObject title(String idOrBarcode) {
        return allTitles().stream().filter(t -> idOrBarcode.equals(str(t, "id")) || idOrBarcode.equals(str(t, "barcode"))).findFirst().orElse(null);
    }

    private JsonArray titlesWhere(java.util.function.Predicate<JsonObject> p, int n) {
        return arr(allTitles().stream().filter(p).limit(n).map(t -> t.get("id")).toList());
    }

    private JsonObject bibEntities(List<JsonObject> titles) {
        JsonObject o = new JsonObject();
        titles.forEach(t -> {
            JsonObject b = bib(t);
            // A title the data holds in several formats (the same title by the same author) lists them all.
            List<JsonObject> formats = formatsOf(t);
            b.add("availableFormats", formats.size() > 1 ? arr(formats.stream().map(StandInServer::bib).toList()) : new JsonArray());
            o.add(str(t, "id"), b);
        });
        return o;
    }

    /** A title as the app reads a bib: its brief info names it, and its metadata id is the title's id. */
    private static JsonObject bib(JsonObject t) {
        JsonObject b = t.deepCopy();
        b.add("briefInfo", obj("id", str(t, "id"), "metadataId", str(t, "id"), "title", str(t, "title"), "format", str(t, "format"),
                "authors", arr(List.of(new JsonPrimitive(str(t, "author"))))));
        if (t.has("edition")) b.getAsJsonObject("briefInfo").add("edition", t.get("edition"));
        // An e-book is a digital title; the others are copies on a branch's shelves.
        b.add("availability", obj("bibType", str(t, "format").equals("EBOOK") ? "DIGITAL" : "PHYSICAL"));
        return b;
    }

    /** The formats of [t]'s title: the titles of the same title and author, [t] first. */
    private List<JsonObject> formatsOf(JsonObject t) {
        List<JsonObject> formats = new ArrayList<>(List.of(t));
        allTitles().stream().filter(x -> x != t && str(x, "title").equals(str(t, "title")) && str(x, "author").equals(str(t, "author"))).forEach(formats::add);
        return formats;
    }

    private static boolean matches(JsonObject t, String query) {
        // "li:<barcode>" (the checkout's item lookup) finds the title with that barcode.
        if (query.startsWith("li:")) return query.substring(3).equals(str(t, "barcode")) || query.substring(3).equalsIgnoreCase(str(t, "tag"));
        // A scanned barcode (the search screen's scanner) finds the title it is on.
        if (query.equals(str(t, "barcode"))) return true;
        // "nw:[a TO b]" (new at the library) finds the titles added a to b days ago (addedDaysAgo).
        Matcher nw = match("nw:\\[(\\d+) to (\\d+)\\]", query);
        if (nw != null) return t.has("addedDaysAgo") && t.get("addedDaysAgo").getAsInt() >= Integer.parseInt(nw.group(1))
                && t.get("addedDaysAgo").getAsInt() <= Integer.parseInt(nw.group(2));
        String hay = (str(t, "title") + " " + str(t, "author") + " " + t.get("subjects")).toLowerCase(Locale.ROOT);
        return Arrays.stream(query.split("\\s+")).allMatch(hay::contains);
    }

    private static boolean in(List<String> wanted, JsonObject o, String f) {
        return wanted.isEmpty() || (o.get(f) != null && !o.get(f).isJsonNull() && wanted.contains(o.get(f).getAsString()));
    }

    private static JsonObject pagination(int count, int page, int limit) {
        return obj("count", count, "page", page, "limit", limit, "pages", Math.max(1, (count + limit - 1) / limit));
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static Stream<JsonElement> stream(JsonArray a) { return StreamSupport.stream(a.spliterator(), false); }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static List<String> list(String joined) {
        return joined == null || joined.isBlank() ? List.of() : Arrays.asList(joined.split("[|,]"));
    }

    private static Matcher match(String regex, String path) {
        Matcher mt = Pattern.compile(regex).matcher(path);
        return mt.matches() ? mt : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            // A repeated parameter (a list) keeps all its values, joined by commas.
            q.merge(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "", (x, y) -> x + "," + y);
        }
        return q;
    }
}
