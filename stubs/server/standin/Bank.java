// Stand-in of the bank's server: its data (companies, payment and batch orders, confirmations) and its approval rules.
package standin;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class Bank {
    /** acr_values of the bank's signing challenges; the identity stand-in signs scope "confirmation:<id>" with them. */
    public static final String SIGNING_ACR = "transaction-signing";
    /** Approving an order of this amount or more asks for transaction signing. */
    public static final BigDecimal SIGNING_LIMIT = new BigDecimal("10000");
    public static final String PROJECT = "smart-approve-android";
    static final String SMART_APPROVE = "MCB Smart Approve/Device/edit";
    static final Duration CONFIRMATION_VALIDITY = Duration.ofMinutes(5);

    public static class BankException extends RuntimeException {
        final int status;
        final String error;

        BankException(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    public static final class User {
        public final String id, fullName;

        User(String id, String fullName) {
            this.id = id;
            this.fullName = fullName;
        }
    }

    public static final class Company {
        public final String id, name, account;
        final Set<String> grants;

        Company(String id, String name, String account, Set<String> grants) {
            this.id = id;
            this.name = name;
            this.account = account;
            this.grants = grants;
        }
    }

    public static final class Record {
        public final String id, userId, userFullName, status, comment;
        public final Instant createdAt;

        Record(String id, User user, String status, String comment, Instant createdAt) {
            this.id = id;
            this.userId = user.id;
            this.userFullName = user.fullName;
            this.status = status;
            this.comment = comment;
            this.createdAt = createdAt;
        }
    }

    /** What signatories approve or reject: a payment order or a batch order. */
    public abstract static class Approvable {
        public final String id;
        public final Company company;
        public final BigDecimal amount;
        public final String currency;
        public final List<Record> records = new ArrayList<>();
        public String status = "ENTERED";
        final int requiredApprovals;
        final Instant createdAt;
        Instant updatedAt, expiresAt;
        String updatedBy;
        int version = 1;

        Approvable(String id, Company company, BigDecimal amount, String currency, int requiredApprovals, Instant createdAt) {
            this.id = id;
            this.company = company;
            this.amount = amount;
            this.currency = currency;
            this.requiredApprovals = requiredApprovals;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
            this.updatedBy = "u-maker";
        }

        boolean expired(Instant now) {
            return expiresAt != null && !now.isBefore(expiresAt);
        }

        public boolean awaiting(User user) {
            return status.equals("ENTERED") && records.stream().noneMatch(r -> r.userId.equals(user.id));
        }

        public long approvals() {
            return records.stream().filter(r -> r.status.equals("APPROVED")).count();
        }

        void decide(User user, String decision, String comment, Instant now) {
            records.add(new Record(id + "-R" + (records.size() + 1), user, decision, comment, now));
            if (decision.equals("REJECTED")) status = "REJECTED";
            else if (approvals() >= requiredApprovals) status = "ACCEPTED";
            updatedAt = now;
            updatedBy = user.id;
            version++;
        }
    }

    public static final class Order extends Approvable {
        final int seq;
        public final String type;
        final String payee, payeeAccount;
        final LocalDate executionDate;
        String mode = "SINGLE", bankName, bic, address, country, chargeBearer, purposeCode, cardNo, intermediaryBank,
                intermediaryBic, rate, dealTicket, frequency, remittance;
        LocalDate endDate;
        boolean beneficiaryAlert;

        Order(int seq, Company company, String type, BigDecimal amount, String currency, String payee, String payeeAccount,
              int requiredApprovals, Instant createdAt, LocalDate executionDate) {
            super("PO-" + (1000 + seq), company, amount, currency, requiredApprovals, createdAt);
            this.seq = seq;
            this.type = type;
            this.payee = payee;
            this.payeeAccount = payeeAccount;
            this.executionDate = executionDate;
        }
    }

    public static final class Batch extends Approvable {
        final String name, type, purposeCode, fileName;
        final int count;
        final LocalDate executionDate;

        Batch(String id, Company company, String name, String type, String purposeCode, BigDecimal amount, int count,
              Instant createdAt, LocalDate executionDate) {
            super(id, company, amount, "MUR", 1, createdAt);
            this.name = name;
            this.type = type;
            this.purposeCode = purposeCode;
            this.fileName = name.toLowerCase().replace(' ', '_') + ".csv";
            this.count = count;
            this.executionDate = executionDate;
        }
    }

    /** An approval waiting for the user's out-of-band signature (or a contact update waiting for consent). */
    public static final class Confirmation {
        public final String id, type;
        public final List<Approvable> targets;
        public String status = "PENDING";
        final User user;
        final String decision, comment;
        final Map<String, String> contact;
        final Instant createdAt, expiresAt;
        Instant updatedAt;

        Confirmation(String id, String type, User user, List<Approvable> targets, String decision, String comment,
                     Map<String, String> contact, Instant createdAt) {
            this.id = id;
            this.type = type;
            this.user = user;
            this.targets = targets;
            this.decision = decision;
            this.comment = comment;
            this.contact = contact;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
            this.expiresAt = createdAt.plus(CONFIRMATION_VALIDITY);
        }

        boolean expired(Instant now) {
            return !now.isBefore(expiresAt);
        }
    }

    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Batch> batches = new LinkedHashMap<>();
    final Map<String, Confirmation> confirmations = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> contexts = new HashMap<>();
    /** Push tokens by device id: {token, platform}. */
    public final Map<String, String[]> pushTokens = new HashMap<>();
    /** Purposes of payment by country, code to description. */
    public final Map<String, Map<String, String>> purposes = new LinkedHashMap<>();
    /** Remote-config parameters of PROJECT. */
    public final Map<String, Object> parameters = new LinkedHashMap<>();
    /** Release status by "application/version". */
    public final Map<String, String> releases = new HashMap<>();
    final User signatory = new User("u-signatory", "Priya Ramsamy");
    final User colleague = new User("u-colleague", "Jean Lebrun");
    private int nextId = 1;

    Bank() {
        seed(Instant.now());
    }

    /** Tells the bank which user a bearer token belongs to; unknown tokens act as the default signatory. */
    public synchronized void signIn(String authorization, String userId, String fullName) {
        sessions.put(authorization, new User(userId, fullName));
    }

    synchronized User user(String authorization) {
        return sessions.getOrDefault(authorization, signatory);
    }

    synchronized List<Company> companies(String function, String resource, String privilege) {
        String grant = function + "/" + resource + "/" + privilege;
        return companies.values().stream().filter(c -> function == null || c.grants.contains(grant)).collect(Collectors.toList());
    }

    synchronized void selectCompany(String authorization, String companyId) {
        Company company = companyId == null ? null : companies.get(companyId);
        if (company == null || !company.grants.contains(SMART_APPROVE))
            throw new BankException(404, "not_found", "Unknown service agreement " + companyId);
        contexts.put(authorization, company.id);
    }

    /** The session's company: the one its user context names, else the user's first company. */
    public synchronized Company company(String authorization) {
        String id = contexts.get(authorization);
        return id != null ? companies.get(id) : companies(null, null, null).stream()
                .filter(c -> c.grants.contains(SMART_APPROVE)).findFirst().orElseThrow();
    }

    /** Orders of the session's company that wait for its user's decision. */
    public synchronized List<Order> approvals(String authorization) {
        Company company = company(authorization);
        User user = user(authorization);
        return orders.values().stream().filter(o -> o.company == company && o.awaiting(user)).collect(Collectors.toList());
    }

    synchronized List<Order> orders(String authorization) {
        Company company = company(authorization);
        return orders.values().stream().filter(o -> o.company == company).collect(Collectors.toList());
    }

    public synchronized Order order(String authorization, String id) {
        Order order = orders.get(id);
        if (order == null || order.company != company(authorization))
            throw new BankException(404, "not_found", "Unknown payment order " + id);
        return order;
    }

    synchronized List<Batch> batches(String authorization) {
        Company company = company(authorization);
        return batches.values().stream().filter(b -> b.company == company).collect(Collectors.toList());
    }

    public synchronized Batch batch(String authorization, String id) {
        Batch batch = batches.get(id);
        if (batch == null || batch.company != company(authorization))
            throw new BankException(404, "not_found", "Unknown batch order " + id);
        return batch;
    }

    /** The confirmation of that id, or null. */
    public synchronized Confirmation confirmation(String id) {
        return confirmations.get(id);
    }

    synchronized List<Confirmation> confirmations(String authorization) {
        User user = user(authorization);
        return confirmations.values().stream().filter(c -> c.user.id.equals(user.id)).collect(Collectors.toList());
    }

    /**
     * Approves or rejects the targets for the session's user. Returns null once applied, or the confirmation
     * the user must sign first when an approval reaches SIGNING_LIMIT.
     */
    public synchronized Confirmation decide(String authorization, String type, List<? extends Approvable> targets,
                                            String decision, String comment) {
        if (!"APPROVED".equals(decision) && !"REJECTED".equals(decision))
            throw new BankException(400, "invalid_request", "approvalStatus must be APPROVED or REJECTED");
        if (targets.isEmpty()) throw new BankException(400, "invalid_request", "No payment orders given");
        User user = user(authorization);
        Instant now = Instant.now();
        for (Approvable target : targets) {
            if (!target.awaiting(user))
                throw new BankException(400, "not_awaiting_approval", target.id + " is not awaiting your approval");
            if (target.expired(now)) throw new BankException(400, "expired", target.id + " has expired");
        }
        if (decision.equals("APPROVED") && targets.stream().anyMatch(t -> t.amount.compareTo(SIGNING_LIMIT) >= 0)) {
            for (Confirmation c : confirmations.values())
                if (c.status.equals("PENDING") && !c.expired(now) && c.user.id.equals(user.id) && c.targets.equals(targets))
                    return c;
            return confirmation(type, user, new ArrayList<>(targets), decision, comment, null, now);
        }
        for (Approvable target : targets) target.decide(user, decision, comment, now);
        cancelStale(now);
        return null;
    }

    /**
     * Settles a pending confirmation as the identity service reports it: an approval applies the decision it
     * holds, a decline leaves the orders as they are. Returns null, or the error the identity service answers.
     */
    public synchronized String confirm(String confirmationId, boolean approve) {
        Confirmation c = confirmations.get(confirmationId);
        Instant now = Instant.now();
        if (c == null) return "confirmation_not_found";
        if (!c.status.equals("PENDING")) return "confirmation_is_not_pending";
        if (c.expired(now)) return "confirmation_is_expired";
        c.status = approve ? "APPROVED" : "REJECTED";
        c.updatedAt = now;
        if (approve)
            for (Approvable target : c.targets)
                if (target.awaiting(c.user) && !target.expired(now)) target.decide(c.user, c.decision, c.comment, now);
        cancelStale(now);
        return null;
    }

    /** Pending confirmations whose orders were decided meanwhile can no longer be signed. */
    private void cancelStale(Instant now) {
        for (Confirmation c : confirmations.values())
            if (c.status.equals("PENDING") && c.targets.stream().anyMatch(t -> !t.awaiting(c.user))) {
                c.status = "CANCELLED";
                c.updatedAt = now;
            }
    }

    synchronized void pushToken(String deviceId, String token, String platform) {
        if (token == null || token.isBlank() || platform == null || platform.isBlank())
            throw new BankException(400, "invalid_request", "token and platform are required");
        pushTokens.put(deviceId, new String[]{token, platform});
    }

    private Confirmation confirmation(String type, User user, List<Approvable> targets, String decision, String comment,
                                      Map<String, String> contact, Instant now) {
        Confirmation c = new Confirmation("CNF-" + nextId++, type, user, targets, decision, comment, contact, now);
        confirmations.put(c.id, c);
        return c;
    }

    private Company company(String id, String name, String account, String... grants) {
        Company company = new Company(id, name, account, Set.of(grants));
        companies.put(id, company);
        return company;
    }

    private Order order(Company company, String type, String amount, String currency, String[] payee, int approvals,
                        Instant createdAt, LocalDate executionDate) {
        Order order = new Order(orders.size() + 1, company, type, new BigDecimal(amount), currency, payee[0], payee[1],
                approvals, createdAt, executionDate);
        order.expiresAt = createdAt.plus(Duration.ofDays(7));
        orders.put(order.id, order);
        return order;
    }

    private void seed(Instant now) {
        LocalDate today = LocalDate.ofInstant(now, ZoneOffset.UTC);
        Company lagoon = company("SA-1001", "Blue Lagoon Trading Ltd", "000445510018", SMART_APPROVE);
        Company coral = company("SA-1002", "Coral Reef Logistics Ltd", "000445520021", SMART_APPROVE);
        Company dodo = company("SA-1003", "Dodo Bakery Co", "000445530034", SMART_APPROVE);
        company("SA-1004", "Eureka Holdings Ltd", "000445540047");

        String[] types = {"MCB_LGCY_XFER_OWN_ACC", "MCB_LGCY_XFER_TRD_PRTY", "MCB_DFT_STD", "MCB_DFT_EXP",
                "MCB_LGCY_CARD_XFER_OWN", "MCB_LGCY_CARD_XFER_PP", "MCB_LGCY_XFER_IFT"};
        String[][] payees = {{"Island Freight Ltd", "000447711203"}, {"Sugar Cane Supplies", "000447722314"},
                {"Ocean View Printing", "000447733425"}, {"Tropical Office Furniture", "000447744536"},
                {"Harbour Electrical Works", "000447755647"}, {"Green Isle Cleaning Services", "000447766758"}};
        String[][] banks = {{"Lagoon Bank Ltd", "LAGBMUMU"}, {"Savanna Commercial Bank", "SAVCMUMU"}};
        String[][] foreign = {{"Rotterdam Spice Traders BV", "NL91HARB0417164300", "Harbour Bank NV", "HARBNL2A",
                "Weena 12, 3012 CM Rotterdam", "Netherlands", "EUR"},
                {"Cape Textiles (Pty) Ltd", "ZA4400123456789", "Table Bay Bank", "TBAYZAJJ",
                        "14 Long Street, Cape Town", "South Africa", "USD"}};

        for (int i = 0; i < 24; i++) {
            String type = types[i % types.length];
            boolean ift = type.endsWith("IFT");
            String[] payee = ift ? foreign[i % 2] : type.endsWith("OWN_ACC") ? new String[]{lagoon.name, "000445510026"}
                    : payees[i % payees.length];
            String amount = new BigDecimal(85000 + i * 123750L).movePointLeft(2).toPlainString();
            Order o = order(lagoon, type, amount, ift ? payee[6] : "MUR", payee, i % 4 == 3 ? 2 : 1,
                    now.minus(Duration.ofHours(48 - i)), today.plusDays(i % 5));
            o.expiresAt = i == 5 || i == 17 ? now.minus(Duration.ofDays(1)) : now.plus(Duration.ofDays(1 + i % 6));
            o.beneficiaryAlert = i % 8 == 2;
            o.bankName = "MCB";
            o.bic = "MCBLMUMU";
            o.remittance = "Invoice " + (20400 + i);
            if (type.startsWith("MCB_DFT")) {
                o.bankName = banks[i % 2][0];
                o.bic = banks[i % 2][1];
            } else if (type.contains("CARD")) {
                o.cardNo = "4532 **** **** " + (1200 + i);
            } else if (ift) {
                o.bankName = payee[2];
                o.bic = payee[3];
                o.address = payee[4];
                o.country = payee[5];
                o.chargeBearer = i % 2 == 0 ? "SHA" : "OUR";
                o.purposeCode = i % 2 == 0 ? "P0101" : "P0203";
                o.intermediaryBank = "Meridian Correspondent Bank";
                o.intermediaryBic = "MERIUS33";
                o.rate = i % 2 == 0 ? "49.85" : "45.90";
                o.dealTicket = "DT-" + (7700 + i);
            }
            if (i % 9 == 4) {
                o.mode = "RECURRING";
                o.frequency = "MONTHLY";
                o.endDate = o.executionDate.plusYears(1);
            }
            if (o.requiredApprovals == 2)
                o.records.add(new Record(o.id + "-R1", colleague, "APPROVED", null, now.minus(Duration.ofHours(2))));
        }

        String[] done = {"PROCESSED", "REJECTED", "ACCEPTED", "CANCELLED"};
        for (int i = 0; i < done.length; i++) {
            Order o = order(lagoon, types[i + 1], (2500 + i * 1500) + ".00", "MUR", payees[i], 1,
                    now.minus(Duration.ofDays(10 - i)), today.minusDays(8 - i));
            o.bankName = "MCB";
            if (!done[i].equals("CANCELLED"))
                o.records.add(new Record(o.id + "-R1", colleague, done[i].equals("REJECTED") ? "REJECTED" : "APPROVED",
                        done[i].equals("REJECTED") ? "Duplicate invoice" : null, now.minus(Duration.ofDays(9 - i))));
            o.status = done[i];
        }
        order(coral, "MCB_LGCY_XFER_TRD_PRTY", "3120.40", "MUR", payees[0], 1, now.minus(Duration.ofHours(5)), today).bankName = "MCB";
        order(coral, "MCB_DFT_EXP", "18250.00", "MUR", payees[3], 1, now.minus(Duration.ofHours(4)), today.plusDays(1)).bankName = banks[0][0];
        order(coral, "MCB_LGCY_CARD_XFER_PP", "740.00", "MUR", payees[4], 1, now.minus(Duration.ofHours(3)), today).cardNo = "5412 **** **** 0071";
        Order baked = order(dodo, "MCB_LGCY_XFER_TRD_PRTY", "980.00", "MUR", payees[1], 1, now.minus(Duration.ofDays(3)), today.minusDays(2));
        baked.records.add(new Record(baked.id + "-R1", colleague, "APPROVED", null, now.minus(Duration.ofDays(2))));
        baked.status = "PROCESSED";

        batch("BO-2001", lagoon, "Salaries December", "MCB_BULK_PAY_SALARY", "01", "845300.00", 42, now, today.plusDays(2));
        batch("BO-2002", lagoon, "Supplier payments week 50", "MCB_BULK_PAY_NORMAL", "03", "8450.75", 6, now, today.plusDays(1));
        Batch bonus = batch("BO-2003", lagoon, "Bonus payments", "MCB_BULK_PAY_SALARY", "02", "120000.00", 40, now.minus(Duration.ofDays(6)), today.minusDays(4));
        bonus.decide(colleague, "APPROVED", null, now.minus(Duration.ofDays(5)));
        batch("BO-2004", coral, "Transport contractors", "MCB_BULK_PAY_NORMAL", "22", "56200.00", 12, now, today.plusDays(3));

        Order pushed = orders.get("PO-1017");
        confirmation("approve-payment", signatory, List.of(pushed), "APPROVED", null, null, now);
        confirmation("approve-batch", signatory, List.of(batches.get("BO-2001")), "APPROVED", null, null, now);
        confirmation("update-contact-detail", signatory, List.of(), "APPROVED", null, Map.of("name", "Priya Ramsamy",
                "workEmail", "priya.ramsamy@bluelagoon.example", "workCountryCode", "230", "workMobileNo", "23057712345",
                "workMobileOperator", "EMTELMU"), now);
        confirm(confirmation("bulk-approve-payments", signatory, List.of(orders.get("PO-1009"), orders.get("PO-1010")),
                "APPROVED", null, null, now).id, true);

        purposes.put("MU", new TreeMap<>(Map.of("P0101", "Payment for imported goods", "P0203", "Freight and transport",
                "P0305", "Professional services", "P0410", "Rent", "P0501", "Salaries of staff abroad")));
        purposes.put("ZA", new TreeMap<>(Map.of("101", "Import advance payment", "110", "Import payment")));

        parameters.put("mulitple_payment_approval_enabled", true);
        parameters.put("batch_approval_enabled", true);
        parameters.put("company_list_size", 50.0);
        parameters.put("batch_approval_list_size", "20");
        parameters.put("batch_dashboard_list_size", "50");
        parameters.put("app_gallery_store_listing_id", "C101234567");
        parameters.put("ib_pro_terms_and_condition_url", "tnc.pdf");
        releases.put("com.dalbenia.smartapprove/1.4.0", "SUPPORTED");
        releases.put("com.dalbenia.smartapprove/1.3.0", "DEPRECATED");
        releases.put("com.dalbenia.smartapprove/1.2.0", "OBSOLETE");
    }

    private Batch batch(String id, Company company, String name, String type, String purpose, String amount, int count,
                        Instant createdAt, LocalDate executionDate) {
        Batch batch = new Batch(id, company, name, type, purpose, new BigDecimal(amount), count, createdAt, executionDate);
        batches.put(id, batch);
        return batch;
    }
}
