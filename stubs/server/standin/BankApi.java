// Stand-in of the bank's server: its REST API under /api/ (payment and batch orders, approvals, companies, confirmations, push tokens, remote config).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import standin.Bank.Approvable;
import standin.Bank.BankException;
import standin.Bank.Batch;
import standin.Bank.Confirmation;
import standin.Bank.Order;
import standin.Bank.User;

class BankApi implements HttpHandler {

    interface Action {
        Reply run(Call call);
    }

    static final class Call {
        final Matcher path;
        final Map<String, String> query;
        final String auth, body;

        Call(Matcher path, Map<String, String> query, String auth, String body) {
            this.path = path;
            this.query = query;
            this.auth = auth;
            this.body = body;
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private record Route(String method, Pattern path, boolean signedIn, Action action) {
    }

    private static final String ORDERS = "payment-order-service/client-api/v2/payment-orders";
    private static final String BATCHES = "payment-batch/client-api/v2/batch-orders";
    private static final String CONFIG = "remote-config/client-api/v1/projects/([^/]+)";
    private final Bank bank;
    private final List<Route> routes = new ArrayList<>();

    BankApi(Bank bank) {
        this.bank = bank;
        route("GET", "user-integration-outbound-service/client-api/v1/users/serviceagreements", true, this::companies);
        route("POST", "access-control/client-api/v2/accessgroups/usercontext", true, this::userContext);
        route("GET", "user-integration-outbound-service/client-api/v1/users/confirmations", true, this::confirmations);
        route("GET", ORDERS + "/approvals", true, this::approvals);
        route("PUT", ORDERS + "/bulk-approvals", true, this::bulkApprovals);
        route("GET", ORDERS, true, this::orders);
        route("GET", ORDERS + "/([^/]+)", true, c -> ok(order(bank.order(c.auth, c.path.group(1)), bank.user(c.auth))));
        route("PUT", ORDERS + "/([^/]+)/approvals", true, c -> decide(c, "approve-payment", List.of(bank.order(c.auth, c.path.group(1)))));
        route("GET", BATCHES, true, this::batches);
        route("GET", BATCHES + "/([^/]+)", true, c -> ok(batch(bank.batch(c.auth, c.path.group(1)), bank.user(c.auth))));
        route("PUT", BATCHES + "/([^/]+)/approvals", true, c -> decide(c, "approve-batch", List.of(bank.batch(c.auth, c.path.group(1)))));
        route("GET", "payment-order-options/client-api/v1/sanctioned-countries", true, this::purposes);
        route("PUT", "device-management-service/client-api/v1/users/me/devices/([^/]+)/push-tokens", true, this::pushToken);
        route("GET", CONFIG + "/parameters", false, this::parameters);
        route("GET", CONFIG + "/applications/([^/]+)/releases/([^/]*)/status", false, this::releaseStatus);
    }

    private void route(String method, String path, boolean signedIn, Action action) {
        routes.add(new Route(method, Pattern.compile("/api/" + path), signedIn, action));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (bank) {
                reply = dispatch(exchange, body);
            }
        } catch (BankException e) {
            reply = error(e.status, e.error, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        if (reply.body != null) exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange, String body) {
        String path = exchange.getRequestURI().getPath();
        boolean known = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            known = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (route.signedIn && (auth == null || auth.isBlank() || auth.equals("null")))
                return error(401, "invalid_token", "Sign-in required").header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return route.action.run(new Call(matcher, query(exchange.getRequestURI().getRawQuery()), auth, body));
        }
        return known ? error(405, "method_not_allowed", exchange.getRequestMethod() + " " + path)
                : error(404, "not_found", "No endpoint " + path);
    }

    private Reply companies(Call c) {
        Integer size = intParam(c.query, "size", Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        bank.companies(c.query.get("function"), c.query.get("resource"), c.query.get("privileges")).stream().limit(size)
                .forEach(co -> list.add(obj("serviceAgreementId", co.id, "serviceAgreementName", co.name)));
        return ok(list);
    }

    private Reply userContext(Call c) {
        bank.selectCompany(c.auth, string(json(c.body), "serviceAgreementId"));
        return new Reply(204, null);
    }

    private Reply approvals(Call c) {
        int size = intParam(c.query, "size", 20);
        String cursor = c.query.get("cursor");
        int after = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                after = Integer.parseInt(new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8).substring(4));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                throw new BankException(400, "invalid_request", "Bad cursor");
            }
        }
        int from = after;
        User user = bank.user(c.auth);
        List<Order> rest = bank.approvals(c.auth).stream().filter(o -> o.seq > from).collect(Collectors.toList());
        List<Order> page = rest.subList(0, Math.min(size, rest.size()));
        Reply reply = ok(page.stream().map(o -> order(o, user)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll));
        if (rest.size() > size) {
            String next = "seq:" + page.get(page.size() - 1).seq;
            reply.header("X-Cursor", Base64.getUrlEncoder().encodeToString(next.getBytes(StandardCharsets.UTF_8)));
        }
        return reply;
    }

    private Reply orders(Call c) {
        int from = intParam(c.query, "from", 0), size = intParam(c.query, "size", 10);
        String orderBy = c.query.getOrDefault("orderBy", "requestedExecutionDate");
        Comparator<Order> sort = switch (orderBy) {
            case "requestedExecutionDate" -> Comparator.comparing(o -> o.executionDate);
            case "createdAt" -> Comparator.comparing(o -> o.createdAt);
            case "updatedAt" -> Comparator.comparing(o -> o.updatedAt);
            case "amount" -> Comparator.comparing(o -> o.amount);
            default -> throw new BankException(400, "invalid_request", "Cannot order by " + orderBy);
        };
        sort = sort.thenComparing(o -> o.seq);
        if ("DESC".equalsIgnoreCase(c.query.get("direction"))) sort = sort.reversed();
        List<String> statuses = list(c.query.get("status")), types = list(c.query.get("paymentTypes"));
        List<Order> all = bank.orders(c.auth).stream()
                .filter(o -> statuses.isEmpty() || statuses.contains(o.status))
                .filter(o -> types.isEmpty() || types.contains(o.type))
                .sorted(sort).collect(Collectors.toList());
        User user = bank.user(c.auth);
        return ok(all.stream().skip((long) from * size).limit(size).map(o -> order(o, user))
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll)).header("X-Total-Count", String.valueOf(all.size()));
    }

    private Reply bulkApprovals(Call c) {
        JsonObject body = json(c.body);
        JsonElement ids = body.get("paymentOrderIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty())
            throw new BankException(400, "invalid_request", "paymentOrderIds is required");
        LinkedHashSet<String> unique = new LinkedHashSet<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonPrimitive()) throw new BankException(400, "invalid_request", "paymentOrderIds must be strings");
            unique.add(id.getAsString());
        }
        List<Order> targets = new ArrayList<>();
        for (String id : unique) targets.add(bank.order(c.auth, id));
        return decide(c, "bulk-approve-payments", targets);
    }

    private Reply decide(Call c, String type, List<? extends Approvable> targets) {
        JsonObject body = json(c.body);
        Confirmation confirmation = bank.decide(c.auth, type, targets, string(body, "approvalStatus"), string(body, "comment"));
        if (confirmation != null) {
            JsonObject challenge = obj("scope", "confirmation:" + confirmation.id, "challengeType", "reauth",
                    "acrValues", Bank.SIGNING_ACR);
            return new Reply(401, obj("challenges", array(List.of(challenge))))
                    .header("WWW-Authenticate", "Bearer challenge_types=reauth");
        }
        List<JsonElement> results = targets.stream().map(t -> (JsonElement) obj("id", t.id, "status", t.status)).toList();
        return new Reply(202, type.startsWith("bulk") ? array(results) : results.get(0));
    }

    private Reply batches(Call c) {
        List<String> statuses = list(c.query.get("status"));
        User user = bank.user(c.auth);
        List<Batch> all = bank.batches(c.auth).stream().filter(b -> statuses.isEmpty() || statuses.contains(b.status)).toList();
        JsonArray list = all.stream().limit(intParam(c.query, "size", 20)).map(b -> batch(b, user))
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
        return ok(obj("batchOrders", list, "creditDebitMixedIndicator", "false", "totalBatchOrders", all.size()));
    }

    private Reply confirmations(Call c) {
        List<String> types = list(c.query.get("confirmationType"));
        String status = c.query.get("status"), expired = c.query.get("expired");
        Instant now = Instant.now();
        JsonArray list = new JsonArray();
        for (Confirmation cf : bank.confirmations(c.auth)) {
            if (!types.isEmpty() && !types.contains(cf.type)) continue;
            if (status != null && !status.equalsIgnoreCase(cf.status)) continue;
            if (expired != null && Boolean.parseBoolean(expired) != cf.expired(now)) continue;
            list.add(obj("confirmationId", cf.id, "status", cf.status, "confirmationType", cf.type,
                    "expiryDateTime", iso(cf.expiresAt), "createdDateTime", iso(cf.createdAt), "updatedDateTime", iso(cf.updatedAt),
                    "expired", cf.expired(now), "acrValues", Bank.SIGNING_ACR, "transactionData", transactionData(cf)));
        }
        return ok(list);
    }

    private JsonObject transactionData(Confirmation cf) {
        JsonObject data = new JsonObject();
        if (cf.contact != null) cf.contact.forEach(data::addProperty);
        if (cf.type.equals("approve-payment")) {
            Order o = (Order) cf.targets.get(0);
            data = obj("payment-order-id", o.id, "counter-party-name", o.payee, "counter-party-account", o.payeeAccount,
                    "currency", o.currency, "amount", amount(o.amount), "paymentAmount", amount(o.amount));
        } else if (cf.type.equals("approve-batch")) {
            Batch b = (Batch) cf.targets.get(0);
            data = obj("fromAccount", b.company.account, "totalTransactionsCount", String.valueOf(b.count), "currency", b.currency,
                    "totalAmount", amount(b.amount), "paymentAmount", amount(b.amount));
        } else if (cf.type.equals("bulk-approve-payments")) {
            Map<String, List<Approvable>> byCurrency = cf.targets.stream().collect(Collectors.groupingBy(t -> t.currency, TreeMap::new, Collectors.toList()));
            data = obj("paymentCount", String.valueOf(cf.targets.size()), "currencyAggrCount", String.valueOf(byCurrency.size()));
            int i = 1;
            for (Map.Entry<String, List<Approvable>> e : byCurrency.entrySet()) {
                BigDecimal sum = e.getValue().stream().map(t -> t.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
                data.addProperty("currencyAggr" + i++, amount(sum) + ", " + e.getKey() + ", " + e.getValue().size());
            }
        }
        return data;
    }

    private Reply purposes(Call c) {
        String country = c.query.get("countryIso");
        JsonArray countries = new JsonArray();
        bank.purposes.forEach((iso, codes) -> {
            if (country != null && !country.equals(iso)) return;
            JsonArray list = new JsonArray();
            codes.forEach((code, description) -> list.add(obj("code", code, "description", description)));
            countries.add(obj("country", iso, "purposesOfPayment", list));
        });
        return ok(obj("countries", countries));
    }

    private Reply pushToken(Call c) {
        JsonObject body = json(c.body);
        String device = c.path.group(1), token = string(body, "token"), platform = string(body, "platform");
        bank.pushToken(device, token, platform);
        return ok(obj("deviceId", device, "token", token, "platform", platform));
    }

    private Reply parameters(Call c) {
        if (!Bank.PROJECT.equals(c.path.group(1))) throw new BankException(404, "not_found", "Unknown project");
        JsonObject parameters = new JsonObject();
        bank.parameters.forEach((k, v) -> parameters.add(k, v instanceof Boolean b ? new JsonPrimitive(b)
                : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(v))));
        return ok(parameters);
    }

    private Reply releaseStatus(Call c) {
        String status = Bank.PROJECT.equals(c.path.group(1)) ? bank.releases.get(c.path.group(2) + "/" + c.path.group(3)) : null;
        if (status == null) throw new BankException(404, "not_found", "Unknown release");
        return ok(obj("status", status));
    }

    private JsonObject order(Order o, User user) {
        Instant now = Instant.now();
        boolean awaiting = o.awaiting(user) && !o.expired(now), ift = o.type.endsWith("IFT");
        JsonObject tti = obj(
                "counterparty", obj("name", o.payee, "postalAddress", o.address == null ? null : obj("addressLine1", o.address)),
                "counterpartyAccount", obj("identification", obj("identification", o.cardNo != null ? o.cardNo : o.payeeAccount,
                        "schemeName", ift ? "IBAN" : "BBAN")),
                "counterpartyBank", obj("name", o.bankName, "bic", o.bic),
                "instructedAmount", obj("amount", amount(o.amount), "currencyCode", o.currency),
                "remittanceInformation", obj("type", "UNSTRUCTURED", "content", o.remittance),
                "chargeBearer", o.chargeBearer,
                "intermediaryBank", o.intermediaryBank == null ? null : obj("name", o.intermediaryBank, "bic", o.intermediaryBic),
                "purposeOfPayment", o.purposeCode == null ? null : obj("code", o.purposeCode));
        long daysLeft = o.expired(now) ? 0 : Duration.between(now, o.expiresAt).toDays();
        JsonObject additions = obj("channel", "WEB", "requestId", "REQ-" + o.id, "debitAccountCcy", "MUR", "creditAccountCcy", o.currency,
                "expiryStatus", o.expired(now) ? "EXPIRED" : "NOT_EXPIRED", "expiryDateTime", iso(o.expiresAt),
                "remainingValidity", String.valueOf(daysLeft), "beneficiaryAlert", String.valueOf(o.beneficiaryAlert),
                "beneficiaryCountryName", o.country, "creditCardNo", o.cardNo, "preferentialRate", o.rate, "dealTicket", o.dealTicket,
                "currencyPair", ift ? o.currency + "/MUR" : null);
        return obj("id", o.id, "approvalId", "AP-" + o.id,
                "approvalDetails", obj("id", "AP-" + o.id, "userId", user.id,
                        "policy", obj("items", array(List.of(obj("numberOfApprovals", String.valueOf(o.requiredApprovals))))),
                        "records", records(o)),
                "status", o.status, "createdBy", "u-maker", "createdAt", iso(o.createdAt), "updatedBy", o.updatedBy,
                "updatedAt", iso(o.updatedAt), "actions", array(awaiting ? List.of(new JsonPrimitive("APPROVE"), new JsonPrimitive("REJECT")) : List.of()),
                "version", o.version, "intraLegalEntity", o.type.endsWith("OWN_ACC"), "originatorAccountCurrency", "MUR",
                "originator", obj("name", o.company.name, "role", "DEBTOR"),
                "originatorAccount", obj("arrangementId", "ARR-" + o.company.account,
                        "identification", obj("identification", o.company.account, "schemeName", "BBAN")),
                "batchBooking", false, "instructionPriority", o.type.equals("MCB_DFT_EXP") ? "HIGH" : "NORM",
                "requestedExecutionDate", o.executionDate.toString(), "paymentMode", o.mode, "paymentType", o.type,
                "transferTransactionInformation", tti,
                "permissibleActions", obj("approve", awaiting, "finalApprove", awaiting && o.approvals() + 1 >= o.requiredApprovals,
                        "reject", awaiting, "cancel", false, "delete", false, "edit", false, "create", false),
                "totalAmount", obj("amount", amount(o.amount), "currencyCode", o.currency),
                "edited", false, "additions", additions,
                "schedule", o.frequency == null ? null : obj("startDate", o.executionDate.toString(), "endDate", o.endDate.toString(),
                        "transferFrequency", o.frequency));
    }

    private JsonObject batch(Batch b, User user) {
        boolean awaiting = b.awaiting(user);
        String approvalStatus = b.status.equals("ENTERED") ? "PENDING" : b.status.equals("REJECTED") ? "REJECTED" : "APPROVED";
        JsonObject total = obj("amount", amount(b.amount), "currencyCode", b.currency);
        return obj("account", obj("arrangementId", "ARR-" + b.company.account,
                        "identification", obj("identification", b.company.account, "schemeName", "BBAN"), "name", b.company.name),
                "additions", obj("channelId", "WEB", "cir", "CIR-" + b.id, "customerBatchFileName", b.fileName,
                        "fileDigest", Integer.toHexString(b.fileName.hashCode()), "purposeCode", b.purposeCode, "timeStamp", iso(b.createdAt)),
                "approval", obj("canApprove", awaiting, "canReject", awaiting, "createdAt", iso(b.createdAt), "dataAccessItemId", b.id,
                        "finalApprover", awaiting && b.approvals() + 1 >= b.requiredApprovals, "function", "Batch - Intracompany Payments",
                        "id", "AP-" + b.id, "itemId", b.id, "records", records(b), "resource", "Batch", "serviceAgreementId", b.company.id,
                        "status", approvalStatus, "userId", user.id, "externalUserId", user.id, "userFullName", user.fullName),
                "canCancel", false, "canDelete", false, "creditDebitMixedIndicator", "false", "id", b.id, "name", b.name,
                "requestedExecutionDate", b.executionDate.toString(), "status", b.status,
                "totalCreditInstructedAmount", obj("amount", "0.00", "currencyCode", b.currency), "totalCreditTransactionsCount", 0,
                "totalDebitInstructedAmount", total, "totalDebitTransactionsCount", b.count,
                "totalInstructedAmount", total, "totalTransactionsCount", b.count, "type", b.type,
                "createdAt", iso(b.createdAt), "createdBy", "u-maker", "fileName", b.fileName,
                "uploadCompletedAt", iso(b.createdAt), "userFullName", "Anil Doorgakant");
    }

    private static JsonArray records(Approvable a) {
        return array(a.records.stream().map(r -> (JsonElement) obj("id", r.id, "userId", r.userId, "externalUserId", r.userId,
                "userFullName", r.userFullName, "createdAt", iso(r.createdAt), "status", r.status, "comment", r.comment,
                "approvalTypeId", "signatory")).toList());
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String error, String description) {
        return new Reply(status, obj("error", error, "error_description", description));
    }

    private static JsonObject json(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new BankException(400, "invalid_request", "Body must be a JSON object");
    }

    private static String string(JsonObject body, String name) {
        JsonElement element = body.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        try {
            int number = value == null ? fallback : Integer.parseInt(value);
            if (number >= 0) return number;
        } catch (NumberFormatException ignored) {
        }
        throw new BankException(400, "invalid_request", "Bad " + name + ": " + value);
    }

    private static List<String> list(String value) {
        return value == null || value.isBlank() ? List.of() : List.of(value.split(","));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return query;
    }

    private static String amount(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String iso(Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(ChronoUnit.MILLIS));
    }

    private static JsonArray array(List<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    /** A JSON object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement element) object.add(name, element);
            else if (value instanceof Number number) object.addProperty(name, number);
            else if (value instanceof Boolean bool) object.addProperty(name, bool);
            else if (value != null) object.addProperty(name, value.toString());
        }
        return object;
    }
}
