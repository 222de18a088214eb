package paymentsstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server replacement: a small in-memory stand-in for the payments API server, which cannot be
 * reached from here. It is not the real server. It keeps every resource in one store and does the
 * server's work for the operations the library calls: create (new id, url, status, dates), get,
 * update (merge), delete, search and paging, with the links between resources checked. Nothing is
 * canned: every answer is computed from what was sent and stored.
 *
 * Errors are answered as {"errors":[{"code","message","field"}]}: 404 for an unknown id, 401 for
 * an unknown client_key or a wrong signature, 422 for a body that breaks a rule. Every answer
 * echoes the request headers the client sends and adds request_uuid.
 *
 * Start: PaymentsServer [--port N] [--client-keys k1,k2] [--api-keys apiKey=secret,...]
 */
public class PaymentsServer {

    /** The request headers echoed on every answer; also the headers a signature covers. */
    private static final List<String> ECHOED = Arrays.asList("channel", "client_key", "product", "timestamp",
            "idempotent_request_key", "requestor", "requestor_type", "X-OPAY-Headers", "trace_id");
    private static final Set<String> LINKS = new HashSet<String>(Arrays.asList("customer", "funding_account", "customer_account"));
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Set<String> clientKeys;
    private final Map<String, String> apiSecrets;
    private final List<Route> routes = new ArrayList<Route>();
    private final AtomicLong sequence = new AtomicLong(1000);

    /** The one store: kind -> id -> resource, in insertion order. */
    private final Map<String, Map<String, JsonObject>> store = new HashMap<String, Map<String, JsonObject>>();
    /** The customer each customer account, funding account and fee belongs to. */
    private final Map<String, String> owners = new HashMap<String, String>();
    private final Map<String, Query> queries = new HashMap<String, Query>();
    /** Contact values with a verification started, per customer. */
    private final Map<String, Set<String>> verifications = new HashMap<String, Set<String>>();

    private HttpServer server;

    public PaymentsServer(Set<String> clientKeys, Map<String, String> apiSecrets) {
        this.clientKeys = clientKeys;
        this.apiSecrets = apiSecrets;

        route("POST", "/customers", this::createCustomer);
        route("POST", "/customers/lists", r -> search(r, "customer", "/customers/lists", customerFilter(r.form)));
        route("GET", "/customers/lists", this::page);
        route("POST", "/customers/contacts/verification", this::initiateVerification);
        route("POST", "/customers/contacts/link", this::linkContact);
        route("POST", "/customers/contacts/unlink", this::unlinkContact);
        route("GET", "/customers/{c}", r -> customerView(find("customer", r.param("c"))));
        route("PUT", "/customers/{c}", this::updateCustomer);

        route("POST", "/customers/{c}/customeraccounts/lists", r -> search(r, "customer_account",
                "/customers/" + customer(r).get("id").getAsString() + "/customeraccounts/lists",
                ownedBy(r.param("c")).and(fields(r.form, "account_number", "status"))));
        route("GET", "/customers/{c}/customeraccounts/lists", this::page);
        route("GET", "/customers/{c}/customeraccounts/{a}", r -> owned(r, "customer_account", r.param("a")));
        route("POST", "/customers/{c}/customeraccounts/{a}/renew", r -> merge(owned(r, "customer_account", r.param("a")), r.body));

        route("POST", "/customers/{c}/fundingaccounts", this::addFundingAccount);
        route("POST", "/customers/{c}/fundingaccounts/lists", r -> search(r, "funding_account",
                "/customers/" + customer(r).get("id").getAsString() + "/fundingaccounts/lists",
                ownedBy(r.param("c")).and(fields(r.form, "account_number", "status", "aba_routing_number", "account_type", "account_subtype"))));
        route("GET", "/customers/{c}/fundingaccounts/lists", this::page);
        route("GET", "/customers/{c}/fundingaccounts/{f}", r -> owned(r, "funding_account", r.param("f")));
        route("PUT", "/customers/{c}/fundingaccounts/{f}", r -> fundingAccountDetails(merge(owned(r, "funding_account", r.param("f")), r.body)));
        route("POST", "/customers/{c}/fundingaccounts/{f}/replace", this::replaceFundingAccount);
        route("DELETE", "/customers/{c}/fundingaccounts/{f}", r -> delete(owned(r, "funding_account", r.param("f")), "deleted", r.body));

        route("POST", "/customers/{c}/payments", r -> createPayment(r, "payment", "/customers/{c}/payments/"));
        route("GET", "/customers/{c}/payments/{p}", r -> linked(ofCustomer(r, "payment", r.param("p"))));
        route("PUT", "/customers/{c}/payments/{p}", r -> linked(updatePayment(r, "payment", r.param("p"))));
        route("DELETE", "/customers/{c}/payments/{p}", r -> delete(ofCustomer(r, "payment", r.param("p")), "cancelled", r.body));
        route("GET", "/payments", r -> search(r, "payment", "/payments", paymentFilter(r.query, "payment_date",
                "id_funding_account", "id_customer_account", "confirmation_number", "status", "payment_schedule_type", "payment_method")));
        route("POST", "/payments", this::simplePayment);
        route("GET", "/customers/{c}/fees/{fee}", r -> linked(ofCustomer(r, "fee", r.param("fee"))));
        route("POST", "/payments/auth", this::authorize);
        route("POST", "/customers/{c}/payments/auth/{a}/cancel", this::cancelAuthorization);

        route("POST", "/customers/{c}/payments/{p}/refunds", this::createRefund);
        route("GET", "/customers/{c}/refunds/{rf}", r -> ofCustomer(r, "refund", r.param("rf")));
        route("GET", "/refunds", r -> search(r, "refund", "/refunds", paymentFilter(r.query, "refund_date", "confirmation_number", "status")));

        route("POST", "/recordedpayments", this::recordPayment);
        route("GET", "/recordedpayments/{p}", r -> linked(find("recorded_payment", r.param("p"))));
        route("DELETE", "/recordedpayments/{p}", r -> delete(find("recorded_payment", r.param("p")), "cancelled", r.body));
        route("GET", "/recordedpayments", r -> search(r, "recorded_payment", "/recordedpayments", paymentFilter(r.query, "payment_date",
                "id_customer_account", "confirmation_number", "payment_method", "status")));

        route("POST", "/customers/{c}/paymentsetups", r -> createPayment(r, "payment_setup", "/customers/{c}/paymentsetups/"));
        route("GET", "/customers/{c}/paymentsetups/{s}", r -> linked(ofCustomer(r, "payment_setup", r.param("s"))));
        route("PUT", "/customers/{c}/paymentsetups/{s}", r -> linked(nextPaymentDate(updatePayment(r, "payment_setup", r.param("s")))));
        route("DELETE", "/customers/{c}/paymentsetups/{s}", r -> delete(ofCustomer(r, "payment_setup", r.param("s")), "cancelled", r.body));
        route("GET", "/paymentsetups", r -> search(r, "payment_setup", "/paymentsetups", paymentFilter(r.query, "payment_setup_entry_date",
                "id_funding_account", "id_customer_account", "confirmation_number", "status", "payment_setup_schedule_type")));

        route("POST", "/pbtenrollments", this::manageEnrollment);
        route("GET", "/pbtenrollments", this::listEnrollments);
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Set<String> clientKeys = new HashSet<String>(Collections.singleton("test-client-key"));
        Map<String, String> apiSecrets = new HashMap<String, String>(Collections.singletonMap("test-api-key", "test-secret"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--client-keys".equals(args[i])) {
                clientKeys = new HashSet<String>(Arrays.asList(args[i + 1].split(",")));
            } else if ("--api-keys".equals(args[i])) {
                apiSecrets = new HashMap<String, String>();
                for (String pair : args[i + 1].split(",")) {
                    String[] keyAndSecret = pair.split("=", 2);
                    apiSecrets.put(keyAndSecret[0], keyAndSecret[1]);
                }
            }
        }
        PaymentsServer server = new PaymentsServer(clientKeys, apiSecrets);
        server.start(port);
        System.out.println("Payments server replacement at " + server.url());
        System.out.println("  client keys: " + clientKeys);
        System.out.println("  api keys (api key=secret): " + apiSecrets);
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free one. */
    public PaymentsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- HTTP

    private interface Action {
        JsonElement run(Request request);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Action action;

        Route(String method, String path, Action action) {
            this.method = method;
            this.segments = path.substring(1).split("/");
            this.action = action;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static final class Request {
        String method;
        String path;
        Map<String, String> params;
        Map<String, List<String>> query;
        Map<String, List<String>> form = new HashMap<String, List<String>>();
        JsonObject body = new JsonObject();

        String param(String name) {
            return params.get(name);
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String field;

        ApiError(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    private void route(String method, String path, Action action) {
        routes.add(new Route(method, path, action));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Headers response = exchange.getResponseHeaders();
        for (String name : ECHOED) {
            String value = exchange.getRequestHeaders().getFirst(name);
            if (value != null) {
                response.set(name, value);
            }
        }
        response.set("request_uuid", UUID.randomUUID().toString());
        response.set("Content-Type", "application/json");
        int status;
        JsonElement answer;
        try {
            authenticate(exchange.getRequestHeaders());
            Request request = parse(exchange);
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            answer = null;
            for (Route route : routes) {
                request.params = route.match(request.method, path);
                if (request.params != null) {
                    answer = route.action.run(request);
                    break;
                }
            }
            if (request.params == null) {
                throw new ApiError(404, "No such operation: " + request.method + " " + exchange.getRequestURI().getPath(), null);
            }
            status = "POST".equals(request.method) && answer.isJsonObject() && answer.getAsJsonObject().has("created") ? 201 : 200;
            if (status == 201) {
                answer = answer.getAsJsonObject().get("created");
            }
        } catch (ApiError e) {
            status = e.status;
            answer = errors(e.status == 401 ? "unauthorized" : e.status == 404 ? "not_found" : "invalid_request", e.getMessage(), e.field);
        } catch (RuntimeException e) {
            status = 500;
            answer = errors("internal_error", String.valueOf(e), null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject errors(String code, String message, String field) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("field", field);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject errors = new JsonObject();
        errors.add("errors", list);
        return errors;
    }

    /**
     * The client_key must be known. A request that carries Authorization ("scheme apiKey:signature")
     * must be signed with the api key's secret: the HMAC, with the scheme as algorithm, of the
     * echoed headers' values in header-name order, joined by newlines.
     */
    private void authenticate(Headers headers) {
        if (!clientKeys.contains(headers.getFirst("client_key"))) {
            throw new ApiError(401, "Unknown client_key", "client_key");
        }
        String authorization = headers.getFirst("Authorization");
        if (authorization == null) {
            return;
        }
        String[] schemeAndRest = authorization.split(" ", 2);
        int colon = schemeAndRest.length < 2 ? -1 : schemeAndRest[1].lastIndexOf(':');
        String secret = colon < 0 ? null : apiSecrets.get(schemeAndRest[1].substring(0, colon));
        if (secret == null) {
            throw new ApiError(401, "Unknown api key", "Authorization");
        }
        Map<String, String> signed = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (String name : ECHOED) {
            if (headers.getFirst(name) != null) {
                signed.put(name, headers.getFirst(name));
            }
        }
        byte[] expected;
        try {
            Mac mac = Mac.getInstance(schemeAndRest[0]);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), schemeAndRest[0]));
            expected = mac.doFinal(String.join("\n", signed.values()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiError(401, "Unknown auth scheme " + schemeAndRest[0], "Authorization");
        }
        byte[] given;
        try {
            given = Base64.getDecoder().decode(schemeAndRest[1].substring(colon + 1));
        } catch (IllegalArgumentException e) {
            given = new byte[0];
        }
        if (!MessageDigest.isEqual(expected, given)) {
            throw new ApiError(401, "Wrong signature", "Authorization");
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.query = decode(exchange.getRequestURI().getRawQuery());
        String text = read(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            request.form = decode(text);
        } else if (!text.trim().isEmpty()) {
            JsonElement body = JsonParser.parseString(text);
            if (!body.isJsonObject()) {
                throw new ApiError(422, "The body must be a JSON object", null);
            }
            request.body = body.getAsJsonObject();
        }
        return request;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> decode(String encoded) throws IOException {
        Map<String, List<String>> values = new HashMap<String, List<String>>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            String value = nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], "UTF-8") : "";
            values.computeIfAbsent(URLDecoder.decode(nameAndValue[0], "UTF-8"), k -> new ArrayList<String>()).add(value);
        }
        return values;
    }

    // ---------------------------------------------------------------- store

    private Map<String, JsonObject> kind(String kind) {
        return store.computeIfAbsent(kind, k -> new LinkedHashMap<String, JsonObject>());
    }

    private JsonObject find(String kind, String id) {
        JsonObject resource = kind(kind).get(id);
        if (resource == null) {
            throw new ApiError(404, "No " + kind + " with id " + id, "id");
        }
        return resource;
    }

    private JsonObject customer(Request request) {
        return find("customer", request.param("c"));
    }

    /** A customer's own account, fee or the like: unknown, or another customer's, is 404. */
    private JsonObject owned(Request request, String kind, String id) {
        customer(request);
        JsonObject resource = find(kind, id);
        if (!request.param("c").equals(owners.get(id))) {
            throw new ApiError(404, "No " + kind + " with id " + id + " for customer " + request.param("c"), "id");
        }
        return resource;
    }

    /** A payment-like resource, whose customer is its customer.id. */
    private JsonObject ofCustomer(Request request, String kind, String id) {
        customer(request);
        JsonObject resource = find(kind, id);
        if (!request.param("c").equals(linkId(resource, "customer"))) {
            throw new ApiError(404, "No " + kind + " with id " + id + " for customer " + request.param("c"), "id");
        }
        return resource;
    }

    /**
     * Stores a new resource with a new id, its url (the prefix ends where the id goes) and a status.
     * A card's cvv serves the request only: it is never kept, so never answered.
     */
    private JsonObject add(String kind, JsonObject resource, String urlPrefix, String status, String owner) {
        String id = String.valueOf(sequence.incrementAndGet());
        resource.remove("card_cvv_number");
        resource.addProperty("id", id);
        resource.addProperty("url", urlPrefix + id);
        if (!resource.has("status") || resource.get("status").isJsonNull()) {
            resource.addProperty("status", status);
        }
        if (owner != null) {
            owners.put(id, owner);
        }
        kind(kind).put(id, resource);
        return resource;
    }

    private static JsonObject created(JsonElement resource) {
        JsonObject answer = new JsonObject();
        answer.add("created", resource);
        return answer;
    }

    /** Copies each non-null field of the body onto the resource; id and url stay, a cvv is not kept. */
    private static JsonObject merge(JsonObject resource, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull() && !Arrays.asList("id", "url", "card_cvv_number").contains(field.getKey())) {
                resource.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return resource;
    }

    private static JsonObject setStatus(JsonObject resource, String status) {
        resource.addProperty("status", status);
        return resource;
    }

    /** Marks the resource deleted (kept, so it can still be read) and answers {"id","deleted"}. */
    private static JsonObject delete(JsonObject resource, String status, JsonObject body) {
        merge(resource, body);
        resource.addProperty("status", status);
        resource.addProperty("deleted", "true");
        JsonObject answer = new JsonObject();
        answer.add("id", resource.get("id"));
        answer.addProperty("deleted", "true");
        return answer;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String linkId(JsonObject resource, String link) {
        JsonElement linked = resource.get(link);
        return linked != null && linked.isJsonObject() ? text(linked.getAsJsonObject(), "id") : null;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- views

    /** A customer with its accounts and the urls of its funding accounts, payments and setups. */
    private JsonObject customerView(JsonObject customer) {
        JsonObject view = customer.deepCopy();
        String id = text(customer, "id");
        view.add("customer_accounts", holder("/customers/" + id + "/customeraccounts/lists", owned("customer_account", id)));
        view.add("funding_accounts", holder("/customers/" + id + "/fundingaccounts/lists", owned("funding_account", id)));
        view.add("payments", holder("/payments?id_customer=" + id, null));
        view.add("payment_setups", holder("/paymentsetups?id_customer=" + id, null));
        return view;
    }

    private List<JsonObject> owned(String kind, String owner) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject resource : kind(kind).values()) {
            if (owner.equals(owners.get(text(resource, "id"))) && !"true".equals(text(resource, "deleted"))) {
                list.add(resource);
            }
        }
        return list;
    }

    private static JsonObject holder(String url, List<JsonObject> list) {
        JsonObject holder = new JsonObject();
        holder.addProperty("url", url);
        if (list != null) {
            JsonArray array = new JsonArray();
            for (JsonObject item : list) {
                array.add(item);
            }
            holder.add("list", array);
            holder.addProperty("total_results_count", String.valueOf(list.size()));
            holder.addProperty("has_more_results", "false");
        }
        return holder;
    }

    /** A payment-like resource with its customer and accounts as they are stored now. */
    private JsonObject linked(JsonObject resource) {
        JsonObject view = resource.deepCopy();
        for (String link : LINKS) {
            String id = linkId(resource, link);
            String kind = "customer".equals(link) ? "customer" : link;
            if (id != null && kind(kind).containsKey(id)) {
                view.add(link, kind(kind).get(id).deepCopy());
            }
        }
        return view;
    }

    private JsonElement view(String kind, JsonObject resource) {
        return "customer".equals(kind) ? customerView(resource) : LINKS.contains(kind) ? resource : linked(resource);
    }

    // ---------------------------------------------------------------- search and paging

    private static final class Query {
        final String id;
        final String kind;
        final String url;
        final List<String> ids;
        final int pageSize;

        Query(String id, String kind, String url, List<String> ids, int pageSize) {
            this.id = id;
            this.kind = kind;
            this.url = url;
            this.ids = ids;
            this.pageSize = pageSize;
        }
    }

    /**
     * Runs a search, or fetches a page of an earlier one when query_id is given: the result set is
     * kept under a new query_id, and the first page is answered.
     */
    private JsonElement search(Request request, String kind, String url, Predicate<JsonObject> filter) {
        if (request.query.containsKey("query_id")) {
            return page(request);
        }
        List<String> ids = new ArrayList<String>();
        for (JsonObject resource : kind(kind).values()) {
            if (filter.test(resource)) {
                ids.add(text(resource, "id"));
            }
        }
        int pageSize = number(request.query, "page_size", DEFAULT_PAGE_SIZE);
        Query query = new Query("q" + sequence.incrementAndGet(), kind, url, ids, pageSize);
        queries.put(query.id, query);
        return page(query, 1, pageSize);
    }

    /**
     * A page of an earlier search made under the same path: from_index (1-based) to to_index, or
     * page_size items from from_index.
     */
    private JsonElement page(Request request) {
        List<String> queryId = request.query.get("query_id");
        Query query = queryId == null ? null : queries.get(queryId.get(0));
        if (query == null || !query.url.equals(request.path)) {
            throw new ApiError(404, "No query with id " + queryId, "query_id");
        }
        int pageSize = number(request.query, "page_size", query.pageSize);
        int from = Math.max(1, number(request.query, "from_index", 1));
        int to = number(request.query, "to_index", from + pageSize - 1);
        if (!request.query.containsKey("from_index") && request.query.containsKey("to_index")) {
            from = Math.max(1, to - pageSize + 1);
        }
        return page(query, from, to - from + 1);
    }

    private JsonObject page(Query query, int from, int size) {
        int to = Math.min(query.ids.size(), from + size - 1);
        JsonArray list = new JsonArray();
        for (int i = from; i <= to; i++) {
            list.add(view(query.kind, find(query.kind, query.ids.get(i - 1))));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total_results_count", String.valueOf(query.ids.size()));
        page.addProperty("has_more_results", String.valueOf(to < query.ids.size()));
        page.addProperty("url", query.url + "?query_id=" + query.id);
        page.addProperty("query_id", query.id);
        page.addProperty("from_index", String.valueOf(list.size() == 0 ? 0 : from));
        page.addProperty("to_index", String.valueOf(list.size() == 0 ? 0 : to));
        page.addProperty("page_size", String.valueOf(size));
        return page;
    }

    private static int number(Map<String, List<String>> values, String name, int otherwise) {
        List<String> value = values.get(name);
        if (value == null || value.get(0).isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.get(0));
        } catch (NumberFormatException e) {
            throw new ApiError(422, name + " must be a number", name);
        }
    }

    /** Each given filter must match the field of the same name (one of its values, without regard to case). */
    private static Predicate<JsonObject> fields(Map<String, List<String>> filters, String... names) {
        return resource -> {
            for (String name : names) {
                List<String> wanted = filters.get(name);
                if (wanted != null && !anyEquals(wanted, text(resource, name))) {
                    return false;
                }
            }
            return true;
        };
    }

    private static boolean anyEquals(List<String> wanted, String value) {
        for (String one : wanted) {
            for (String part : one.split(",")) {
                if (part.equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Predicate<JsonObject> ownedBy(String customerId) {
        find("customer", customerId);
        return resource -> customerId.equals(owners.get(text(resource, "id"))) && !"true".equals(text(resource, "deleted"));
    }

    private Predicate<JsonObject> customerFilter(Map<String, List<String>> form) {
        Predicate<JsonObject> byFields = fields(form, "customer_reference", "ssn", "email");
        List<String> accountNumber = form.get("account_number");
        return customer -> {
            if (!byFields.test(customer)) {
                return false;
            }
            if (accountNumber == null) {
                return true;
            }
            for (JsonObject account : owned("customer_account", text(customer, "id"))) {
                if (anyEquals(accountNumber, text(account, "account_number"))) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Payments, setups, refunds and recorded payments: id_customer, id_funding_account and
     * id_customer_account match the linked ids, from_date and to_date bound the date field, the
     * other names match fields.
     */
    private static Predicate<JsonObject> paymentFilter(Map<String, List<String>> query, String dateField, String... names) {
        List<String> plain = new ArrayList<String>();
        for (String name : names) {
            if (!name.startsWith("id_")) {
                plain.add(name);
            }
        }
        Predicate<JsonObject> byFields = fields(query, plain.toArray(new String[0]));
        return resource -> {
            for (String link : new String[] { "customer", "funding_account", "customer_account" }) {
                List<String> wanted = query.get("id_" + link);
                if (wanted != null && (Arrays.asList(names).contains("id_" + link) || "customer".equals(link))
                        && !anyEquals(wanted, linkId(resource, link))) {
                    return false;
                }
            }
            String date = text(resource, dateField);
            List<String> from = query.get("from_date");
            List<String> to = query.get("to_date");
            if ((from != null && (date == null || date.compareTo(from.get(0)) < 0))
                    || (to != null && (date == null || date.compareTo(to.get(0)) > 0))) {
                return false;
            }
            return byFields.test(resource);
        };
    }

    // ---------------------------------------------------------------- customers

    private JsonElement createCustomer(Request request) {
        JsonObject body = request.body;
        if (text(body, "first_name") == null && text(body, "last_name") == null) {
            throw new ApiError(422, "Either first_name or last_name is required", "first_name");
        }
        JsonElement accounts = body.remove("customer_accounts");
        JsonObject customer = add("customer", body, "/customers/", "active", null);
        addCustomerAccounts(customer, accounts);
        return created(customerView(customer));
    }

    private JsonElement updateCustomer(Request request) {
        JsonObject customer = customer(request);
        JsonElement accounts = request.body.remove("customer_accounts");
        merge(customer, request.body);
        addCustomerAccounts(customer, accounts);
        return customerView(customer);
    }

    /**
     * Accounts with a known id of this customer are updated, and so is one without it whose
     * account_number matches one of this customer's accounts; the others are added.
     */
    private void addCustomerAccounts(JsonObject customer, JsonElement accounts) {
        if (accounts == null || !accounts.isJsonArray()) {
            return;
        }
        String customerId = text(customer, "id");
        for (JsonElement element : accounts.getAsJsonArray()) {
            JsonObject account = element.getAsJsonObject();
            String id = text(account, "id");
            if (id == null || !customerId.equals(owners.get(id))) {
                for (JsonObject own : owned("customer_account", customerId)) {
                    if (text(own, "account_number") != null && text(own, "account_number").equals(text(account, "account_number"))) {
                        id = text(own, "id");
                    }
                }
            }
            if (id != null && customerId.equals(owners.get(id))) {
                merge(find("customer_account", id), account);
            } else {
                account.remove("id");
                add("customer_account", account, "/customers/" + customerId + "/customeraccounts/", "active", customerId);
            }
        }
    }

    /** The customer that a body refers to as customer.id; unknown is 422. */
    private JsonObject bodyCustomer(JsonObject body) {
        String id = linkId(body, "customer");
        if (id == null || !kind("customer").containsKey(id)) {
            throw new ApiError(422, "Unknown customer " + id, "customer.id");
        }
        return kind("customer").get(id);
    }

    private JsonElement initiateVerification(Request request) {
        JsonObject customer = bodyCustomer(request.body);
        String value = text(request.body.getAsJsonObject("contact"), "value");
        if (value == null) {
            throw new ApiError(422, "contact.value is required", "contact.value");
        }
        verifications.computeIfAbsent(text(customer, "id"), k -> new HashSet<String>()).add(value);
        return new JsonObject();
    }

    /** Links a contact whose verification was started, with a verification code given. */
    private JsonElement linkContact(Request request) {
        JsonObject customer = bodyCustomer(request.body);
        JsonObject contact = request.body.getAsJsonObject("contact");
        String value = text(contact, "value");
        if (!verifications.getOrDefault(text(customer, "id"), Collections.<String>emptySet()).contains(value)) {
            throw new ApiError(422, "No verification was started for this contact", "contact.value");
        }
        if (text(contact, "verification_code") == null) {
            throw new ApiError(422, "contact.verification_code is required", "contact.verification_code");
        }
        JsonObject linked = contact.deepCopy();
        linked.remove("verification_code");
        if (text(linked, "status") == null) {
            linked.addProperty("status", "verified");
        }
        kind("contact").put(text(customer, "id") + "/" + value, linked);
        JsonObject answer = new JsonObject();
        answer.add("customer", customerView(customer));
        answer.add("contact", linked);
        return answer;
    }

    private JsonElement unlinkContact(Request request) {
        JsonObject customer = bodyCustomer(request.body);
        String value = text(request.body.getAsJsonObject("contact"), "value");
        if (kind("contact").remove(text(customer, "id") + "/" + value) == null) {
            throw new ApiError(404, "No linked contact " + value, "contact.value");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- funding accounts

    private JsonElement addFundingAccount(Request request) {
        String customerId = text(customer(request), "id");
        JsonObject account = request.body;
        requireFundingAccountDetails(account);
        account.remove("id");
        return created(fundingAccountDetails(add("funding_account", account, "/customers/" + customerId + "/fundingaccounts/", "active", customerId)));
    }

    private JsonElement replaceFundingAccount(Request request) {
        JsonObject account = owned(request, "funding_account", request.param("f"));
        requireFundingAccountDetails(request.body);
        for (String field : new ArrayList<String>(account.keySet())) {
            if (!"id".equals(field) && !"url".equals(field) && !"status".equals(field)) {
                account.remove(field);
            }
        }
        return fundingAccountDetails(merge(account, request.body));
    }

    private static void requireFundingAccountDetails(JsonObject account) {
        for (String field : new String[] { "account_holder_name", "account_number" }) {
            if (text(account, field) == null) {
                throw new ApiError(422, field + " is required", field);
            }
        }
    }

    /** The account type follows from the subtype: a card subtype ends in _credit or _debit. */
    private static JsonObject fundingAccountDetails(JsonObject account) {
        String subtype = text(account, "account_subtype");
        if (subtype != null) {
            account.addProperty("account_type", subtype.endsWith("_credit") ? "credit_card" : subtype.endsWith("_debit") ? "debit_card" : "bank");
        }
        return account;
    }

    // ---------------------------------------------------------------- payments and setups

    /** The linked funding account and customer account must exist and belong to the customer. */
    private void requireAccounts(JsonObject body, String customerId) {
        for (String link : new String[] { "funding_account", "customer_account" }) {
            requireLink(body, link, customerId);
        }
    }

    private void requireLink(JsonObject body, String link, String customerId) {
        String id = linkId(body, link);
        if (id == null || !kind(link).containsKey(id) || !customerId.equals(owners.get(id))) {
            throw new ApiError(422, "Unknown " + link + " " + id + " for customer " + customerId, link + ".id");
        }
    }

    /** The accounts that a body links by id must exist and belong to the customer. */
    private void requireLinkedAccounts(JsonObject body, String customerId) {
        for (String link : new String[] { "funding_account", "customer_account" }) {
            if (linkId(body, link) != null) {
                requireLink(body, link, customerId);
            }
        }
    }

    /**
     * Updates a payment or a payment setup: a link without an id leaves the stored one as it is, one
     * with an id is checked as on create, and payment_method follows a new funding account.
     */
    private JsonObject updatePayment(Request request, String kind, String id) {
        JsonObject payment = ofCustomer(request, kind, id);
        for (String link : new String[] { "funding_account", "customer_account" }) {
            if (linkId(request.body, link) == null) {
                request.body.remove(link);
            }
        }
        requireLinkedAccounts(request.body, request.param("c"));
        merge(payment, request.body);
        if (request.body.has("funding_account")) {
            payment.addProperty("payment_method", paymentMethod(kind("funding_account").get(linkId(payment, "funding_account"))));
        }
        return payment;
    }

    /** Creates a payment or a payment setup of the path's customer; urlPattern has {c} for it. */
    private JsonElement createPayment(Request request, String kind, String urlPattern) {
        String customerId = text(customer(request), "id");
        JsonObject payment = request.body;
        requireAccounts(payment, customerId);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", customerId);
        payment.add("customer", customer);
        payment.remove("id");
        payment.addProperty("payment_method", paymentMethod(kind("funding_account").get(linkId(payment, "funding_account"))));
        payment.addProperty("payment".equals(kind) ? "payment_entry_date" : "payment_setup_entry_date", today());
        if ("payment".equals(kind)) {
            if (text(payment, "payment_schedule_type") == null) {
                payment.addProperty("payment_schedule_type", "one_time_payment");
            }
            if (text(payment, "payment_date") == null) {
                payment.addProperty("payment_date", today());
            }
        } else {
            nextPaymentDate(payment);
        }
        add(kind, payment, urlPattern.replace("{c}", customerId), "scheduled", null);
        payment.addProperty("confirmation_number", "C" + text(payment, "id"));
        addFee(payment, customerId);
        return created(linked(payment));
    }

    /** A setup's next payment is on its schedule's start date, also after the schedule changes. */
    private static JsonObject nextPaymentDate(JsonObject setup) {
        if (setup.has("payment_schedule") && setup.get("payment_schedule").isJsonObject()) {
            setup.addProperty("next_payment_date", text(setup.getAsJsonObject("payment_schedule"), "payment_start_date"));
        }
        return setup;
    }

    /** ach for a bank account, else the card subtype as a payment method, e.g. mastercard_debit gives master_debit. */
    private static String paymentMethod(JsonObject fundingAccount) {
        String subtype = text(fundingAccount, "account_subtype");
        if (subtype == null || !(subtype.endsWith("_credit") || subtype.endsWith("_debit"))) {
            return "ach";
        }
        return subtype.replace("mastercard", "master").replace("american_express", "amex");
    }

    /** A fee on a payment becomes a payment resource of its own, fetched under /customers/{c}/fees. */
    private void addFee(JsonObject payment, String customerId) {
        JsonElement fee = payment.get("fee");
        if (fee == null || !fee.isJsonObject() || text(fee.getAsJsonObject(), "fee_amount") == null) {
            return;
        }
        JsonObject feePayment = new JsonObject();
        for (String field : new String[] { "customer", "funding_account", "customer_account", "payment_date", "payment_method" }) {
            if (payment.has(field)) {
                feePayment.add(field, payment.get(field).deepCopy());
            }
        }
        feePayment.addProperty("amount", text(fee.getAsJsonObject(), "fee_amount"));
        feePayment.addProperty("payment_entry_date", today());
        add("fee", feePayment, "/customers/" + customerId + "/fees/", "scheduled", customerId);
        feePayment.addProperty("confirmation_number", "F" + text(feePayment, "id"));
        JsonObject feeView = fee.getAsJsonObject();
        feeView.add("id", feePayment.get("id"));
        feeView.add("url", feePayment.get("url"));
        if (text(feeView, "fee_type") == null) {
            feeView.addProperty("fee_type", "bill_separately");
        }
    }

    /**
     * A one-shot payment: the customer and accounts travel in the body. The payment is linked to a
     * known customer.id, and a customer_account.id must be that customer's; with
     * save_funding_account true the funding account is added to that customer. The cvv is not kept.
     */
    private JsonElement simplePayment(Request request) {
        JsonObject payment = request.body;
        payment.remove("id");
        String customerId = text(bodyCustomer(payment), "id");
        if (linkId(payment, "customer_account") != null) {
            requireLink(payment, "customer_account", customerId);
        }
        List<String> save = request.query.get("save_funding_account");
        if (save != null && "true".equalsIgnoreCase(save.get(0)) && payment.has("funding_account")) {
            JsonObject account = payment.getAsJsonObject("funding_account").deepCopy();
            requireFundingAccountDetails(account);
            account.remove("id");
            add("funding_account", fundingAccountDetails(account), "/customers/" + customerId + "/fundingaccounts/", "active", customerId);
            payment.add("funding_account", account);
        }
        if (payment.has("funding_account") && payment.get("funding_account").isJsonObject()) {
            payment.getAsJsonObject("funding_account").remove("card_cvv_number");
            payment.addProperty("payment_method", paymentMethod(payment.getAsJsonObject("funding_account")));
        }
        payment.addProperty("payment_entry_date", today());
        if (text(payment, "payment_date") == null) {
            payment.addProperty("payment_date", today());
        }
        payment.addProperty("payment_schedule_type", "one_time_payment");
        add("payment", payment, "/payments/", "scheduled", null);
        payment.addProperty("confirmation_number", "C" + text(payment, "id"));
        return created(linked(payment));
    }

    private JsonElement authorize(Request request) {
        String customerId = text(bodyCustomer(request.body), "id");
        requireAccounts(request.body, customerId);
        JsonObject authorization = request.body;
        authorization.remove("id");
        authorization.addProperty("entry_time", java.time.LocalDateTime.now().toString());
        add("authorization", authorization, "/customers/" + customerId + "/payments/auth/", "authorized", null);
        return created(linked(authorization));
    }

    /** Only an authorization that is still authorized can be cancelled. */
    private JsonElement cancelAuthorization(Request request) {
        JsonObject authorization = ofCustomer(request, "authorization", request.param("a"));
        if (!"authorized".equals(text(authorization, "status"))) {
            throw new ApiError(422, "The authorization is " + text(authorization, "status"), "status");
        }
        return setStatus(authorization, "cancelled");
    }

    private JsonElement createRefund(Request request) {
        JsonObject payment = ofCustomer(request, "payment", request.param("p"));
        JsonObject refund = request.body;
        refund.remove("id");
        JsonObject source = new JsonObject();
        for (String field : new String[] { "id", "url", "customer", "funding_account", "customer_account" }) {
            if (payment.has(field)) {
                source.add(field, payment.get(field).deepCopy());
            }
        }
        refund.add("source_payment", source);
        refund.add("customer", payment.get("customer").deepCopy());
        if (text(refund, "refund_amount") == null) {
            refund.add("refund_amount", payment.get("amount"));
        }
        refund.addProperty("refund_date", today());
        refund.addProperty("refund_entry_date", today());
        add("refund", refund, "/customers/" + request.param("c") + "/refunds/", "scheduled", null);
        refund.addProperty("confirmation_number", "R" + text(refund, "id"));
        return created(refund);
    }

    private JsonElement recordPayment(Request request) {
        String customerId = text(bodyCustomer(request.body), "id");
        requireLinkedAccounts(request.body, customerId);
        JsonObject payment = request.body;
        JsonObject customer = new JsonObject();
        customer.addProperty("id", customerId);
        payment.add("customer", customer);
        payment.remove("id");
        payment.addProperty("payment_entry_date", today());
        add("recorded_payment", payment, "/recordedpayments/", "processed", null);
        payment.addProperty("confirmation_number", "P" + text(payment, "id"));
        return created(linked(payment));
    }

    // ---------------------------------------------------------------- pay-by-text enrollments

    /** One enrollment per customer and customer account: a second call changes it. */
    private JsonElement manageEnrollment(Request request) {
        String customerId = text(bodyCustomer(request.body), "id");
        requireLink(request.body, "customer_account", customerId);
        requireLinkedAccounts(request.body, customerId);
        String accountId = linkId(request.body, "customer_account");
        String key = customerId + "/" + accountId;
        JsonObject enrollment = kind("pbt_enrollment").get(key);
        if (enrollment == null) {
            enrollment = new JsonObject();
            kind("pbt_enrollment").put(key, enrollment);
        }
        merge(enrollment, request.body);
        if (text(enrollment, "enrollment_status") == null) {
            enrollment.addProperty("enrollment_status", "enrolled");
        }
        return linked(enrollment);
    }

    private JsonElement listEnrollments(Request request) {
        List<String> customer = request.query.get("id_customer");
        if (customer == null) {
            throw new ApiError(422, "id_customer is required", "id_customer");
        }
        find("customer", customer.get(0));
        List<String> account = request.query.get("id_customer_account");
        JsonArray list = new JsonArray();
        for (JsonObject enrollment : kind("pbt_enrollment").values()) {
            if (customer.get(0).equals(linkId(enrollment, "customer"))
                    && (account == null || account.get(0).equals(linkId(enrollment, "customer_account")))) {
                list.add(linked(enrollment));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total_results_count", String.valueOf(list.size()));
        return answer;
    }
}
