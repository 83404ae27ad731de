/*
 * Stand-in for the app's backend, which can't be had here: its state and the work behind each
 * endpoint. The state starts from the seed data (seed.json beside it) and changes with the
 * requests: users made at their first verified login, one-time codes, likes, bookmarks, bookings
 * paid from the wallet, tickets and wallet transactions. Answers carry the keys the app reads.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

class Store {

    static final int PAGE_SIZE = 10;
    static final String NO_SUCH_TURN = "نوبت درخواستی شما وجود ندارد";
    static final String WALLET_TOO_LOW = "موجودی کیف پول شما کافی نمی باشد";
    static final String BAD_DISCOUNT = "کد تخفیف معتبر نیست";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Thrown for an id that names nothing; the server answers it with 404. */
    static class NotFound extends Exception {
        NotFound(String what) {
            super(what);
        }
    }

    private final JSONObject seed;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();

    private final List<JSONObject> cities;
    private final List<JSONObject> categories;
    private final List<JSONObject> doctors;
    private final List<JSONObject> users;
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> tickets = new ArrayList<>();
    private final List<JSONObject> transactions = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final Map<String, Set<String>> marks = new HashMap<>();
    private int lastId;

    Store(JSONObject seed, Consumer<String> log) throws JSONException {
        this.seed = seed;
        this.log = log;
        cities = objects(seed.getJSONArray("cities"));
        categories = objects(seed.getJSONArray("categories"));
        doctors = objects(seed.getJSONArray("doctors"));
        users = objects(seed.getJSONArray("users"));
        for (JSONObject user : users) {
            lastId = Math.max(lastId, user.getInt("id"));
        }
    }

    String apiKey() throws JSONException {
        return seed.getString("apikey");
    }

    String page(String name) throws JSONException, NotFound {
        JSONObject pages = seed.getJSONObject("pages");
        if (!pages.has(name)) {
            throw new NotFound("page " + name);
        }
        return pages.getString(name);
    }

    // ---- login and city

    synchronized JSONObject sendOtp(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        log.accept("sendotp " + phone + " code " + code);
        return new JSONObject();
    }

    synchronized JSONObject verifyUser(String phone, String otp) throws JSONException {
        JSONObject answer = new JSONObject();
        if (otp == null || !otp.equals(codes.get(phone))) {
            return answer.put("status", "wrong code");
        }
        codes.remove(phone);
        JSONObject user = find(users, "phone", phone);
        if (user == null) {
            user = new JSONObject().put("id", String.valueOf(++lastId)).put("phone", phone)
                    .put("city_id", "").put("wallet", 0);
            users.add(user);
            answer.put("status", "ok insert new user");
        } else {
            answer.put("status", "ok user exist");
        }
        return answer.put("userID", user.getString("id"));
    }

    synchronized JSONArray viewCity(String parentId) throws JSONException {
        JSONArray answer = new JSONArray();
        for (JSONObject city : cities) {
            if (city.getString("parent_id").equals(parentId)) {
                answer.put(city);
            }
        }
        return answer;
    }

    synchronized JSONObject changeCity(String userId, String cityId) throws JSONException, NotFound {
        JSONObject user = user(userId);
        JSONObject city = find(cities, "id", cityId);
        if (city == null || city.getString("parent_id").equals("0")) {
            return new JSONObject().put("status", "no such city");
        }
        user.put("city_id", cityId);
        return new JSONObject().put("status", "ok");
    }

    JSONObject checkVersion(String version) throws JSONException {
        boolean current = compareVersions(version, seed.getString("version")) >= 0;
        return new JSONObject().put("status", current ? "ok" : "update");
    }

    /** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\."), right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    // ---- doctors

    synchronized JSONObject homepage(String userId) throws JSONException, NotFound {
        String cityId = user(userId).getString("city_id");
        List<JSONObject> latest = new ArrayList<>();
        for (JSONObject doctor : doctors) {
            if (doctor.getString("city_id").equals(cityId)) {
                latest.add(doctor);
            }
        }
        latest.sort(Comparator.comparingInt((JSONObject doctor) -> doctor.optInt("id")).reversed());
        JSONArray lastes = new JSONArray();
        for (JSONObject doctor : latest.subList(0, Math.min(PAGE_SIZE, latest.size()))) {
            lastes.put(withPic(doctor, new JSONObject().put("id", doctor.getString("id"))
                    .put("name", doctor.getString("name")).put("address", doctor.getString("address"))
                    .put("catname", categoryName(doctor)).put("city", cityName(doctor))));
        }
        JSONArray category = new JSONArray();
        for (JSONObject each : categories) {
            category.put(new JSONObject().put("id", each.getString("id"))
                    .put("name", each.getString("name")).put("pic", each.getString("pic")));
        }
        return new JSONObject().put("slider", seed.getJSONArray("slider"))
                .put("category", category).put("lastes_drs", lastes);
    }

    synchronized JSONObject searchDoctors(String name, String page) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doctor : doctors) {
            if (doctor.getString("name").contains(name == null ? "" : name.trim())) {
                found.add(doctor);
            }
        }
        return page(found, page, doctor -> new JSONObject().put("name", doctor.getString("name"))
                .put("dr_id", doctor.getString("id")));
    }

    synchronized JSONObject filter(String categoryId, String gender, String sortName, String page)
            throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doctor : doctors) {
            if (doctor.getString("category_id").equals(categoryId)
                    && (gender == null || gender.isEmpty() || doctor.getString("gender").equals(gender))) {
                found.add(doctor);
            }
        }
        Comparator<JSONObject> byName = Comparator.comparing(doctor -> doctor.optString("name"));
        found.sort("DESC".equals(sortName) ? byName.reversed() : byName);
        return page(found, page, doctor -> withPic(doctor, new JSONObject()
                .put("id", doctor.getString("id")).put("name", doctor.getString("name"))
                .put("category", categoryName(doctor)).put("address", doctor.getString("address"))
                .put("info", doctor.getString("info"))));
    }

    synchronized JSONObject doctorInfo(String userId, String doctorId) throws JSONException, NotFound {
        JSONObject doctor = doctor(doctorId);
        int liked = 0;
        for (String like : likes) {
            if (like.endsWith(":" + doctorId)) {
                liked++;
            }
        }
        JSONObject information = withPic(doctor, new JSONObject().put("name", doctor.getString("name"))
                .put("catname", categoryName(doctor)).put("address", doctor.getString("address"))
                .put("address2", doctor.get("address2")).put("info", doctor.getString("info"))
                .put("medicalnum", doctor.getString("medicalnum")).put("visit", doctor.getInt("visit"))
                .put("liked num", String.valueOf(liked))
                .put("dr_like", likes.contains(userId + ":" + doctorId))
                .put("dr_mark", marksOf(userId).contains(doctorId)));
        JSONObject pictures = new JSONObject();
        JSONArray pics = doctor.getJSONArray("pics");
        for (int i = 0; i < 6; i++) {
            pictures.put("pic" + (i + 1), i < pics.length() ? pics.get(i) : JSONObject.NULL);
        }
        return new JSONObject().put("doctor information", information).put("doctor pics", pictures);
    }

    synchronized JSONObject like(String doctorId, String userId) throws NotFound {
        doctor(doctorId);
        user(userId);
        String like = userId + ":" + doctorId;
        if (!likes.remove(like)) {
            likes.add(like);
        }
        return new JSONObject();
    }

    synchronized JSONObject mark(String doctorId, String userId) throws NotFound {
        doctor(doctorId);
        user(userId);
        Set<String> userMarks = marksOf(userId);
        if (!userMarks.remove(doctorId)) {
            userMarks.add(doctorId);
        }
        return new JSONObject();
    }

    synchronized JSONObject userMarks(String userId, String page) throws JSONException, NotFound {
        List<JSONObject> marked = new ArrayList<>();
        for (String doctorId : marksOf(userId)) {
            marked.add(doctor(doctorId));
        }
        Collections.reverse(marked);
        return page(marked, page, doctor -> withPic(doctor, new JSONObject()
                .put("id", doctor.getString("id")).put("name", doctor.getString("name"))
                .put("category", categoryName(doctor)).put("info", doctor.getString("info"))
                .put("city", cityName(doctor))));
    }

    // ---- turns and bookings

    synchronized JSONObject doctorTurns(String doctorId) throws JSONException, NotFound {
        return new JSONObject().put("turns", doctor(doctorId).getJSONArray("turns"));
    }

    JSONObject discount(String visit, String code) throws JSONException {
        for (JSONObject discount : objects(seed.getJSONArray("discounts"))) {
            if (discount.getString("code").equals(code)) {
                long price = Long.parseLong(visit) * (100 - discount.getInt("percent")) / 100;
                return new JSONObject().put("status", "ok").put("visti", price);
            }
        }
        return new JSONObject().put("status", BAD_DISCOUNT);
    }

    synchronized JSONObject bookTurn(Map<String, String> form) throws JSONException, NotFound {
        JSONObject user = user(form.get("user_id"));
        JSONObject doctor = doctor(form.get("doctor_id"));
        JSONArray turns = doctor.getJSONArray("turns");
        int turn = -1;
        for (int i = 0; i < turns.length(); i++) {
            JSONObject free = turns.getJSONObject(i);
            if (free.getString("day").equals(form.get("day")) && free.getString("time").equals(form.get("time"))
                    && free.getString("dateturn").equals(form.get("dateturn"))) {
                turn = i;
            }
        }
        if (turn < 0) {
            return new JSONObject().put("status", "error").put("message", NO_SUCH_TURN);
        }
        long price = Long.parseLong(form.get("visit"));
        if (user.getLong("wallet") < price) {
            return new JSONObject().put("status", "error").put("message", WALLET_TOO_LOW);
        }
        turns.remove(turn);
        user.put("wallet", user.getLong("wallet") - price);
        addTransaction(user, -price, "پرداخت نوبت");
        orders.add(new JSONObject().put("id", String.valueOf(++lastId)).put("user_id", user.getString("id"))
                .put("doctor_id", doctor.getString("id")).put("user_name", form.get("user_name"))
                .put("day", form.get("day")).put("dateday", form.get("dateturn")).put("time", form.get("time"))
                .put("address", form.get("address")).put("final_price", price).put("status", "0"));
        return new JSONObject().put("status", "ok");
    }

    synchronized JSONObject showTurns(String userId, String page) throws JSONException, NotFound {
        user(userId);
        return page(ofUser(orders, userId), page, order -> {
            JSONObject doctor = doctor(order.getString("doctor_id"));
            return withPic(doctor, new JSONObject(), "dr_pic").put("dr_name", doctor.getString("name"))
                    .put("dr_category", categoryName(doctor)).put("final_price", order.getLong("final_price"))
                    .put("order_status", order.getString("status")).put("order_id", order.getString("id"));
        });
    }

    synchronized JSONArray showTurn(String orderId) throws JSONException, NotFound {
        JSONArray answer = new JSONArray();
        JSONObject order = find(orders, "id", orderId);
        if (order != null) {
            JSONObject doctor = doctor(order.getString("doctor_id"));
            answer.put(withPic(doctor, new JSONObject(), "dr_pic").put("dr_name", doctor.getString("name"))
                    .put("dr_category", categoryName(doctor)).put("city", cityName(doctor))
                    .put("address", order.getString("address")).put("day", order.getString("day"))
                    .put("dateday", order.getString("dateday")).put("time", order.getString("time"))
                    .put("final_price", order.getLong("final_price")).put("status", order.getString("status"))
                    .put("user_name", order.getString("user_name")));
        }
        return answer;
    }

    /** Cancels an open booking: frees its turn and gives its price back to the wallet. */
    synchronized JSONObject deleteTurn(String orderId) throws JSONException, NotFound {
        JSONObject order = find(orders, "id", orderId);
        if (order == null) {
            throw new NotFound("order " + orderId);
        }
        if (order.getString("status").equals("0")) {
            order.put("status", "1");
            doctor(order.getString("doctor_id")).getJSONArray("turns").put(new JSONObject()
                    .put("day", order.getString("day")).put("time", order.getString("time"))
                    .put("dateturn", order.getString("dateday")));
            JSONObject user = user(order.getString("user_id"));
            user.put("wallet", user.getLong("wallet") + order.getLong("final_price"));
            addTransaction(user, order.getLong("final_price"), "بازگشت وجه نوبت لغو شده");
        }
        return new JSONObject();
    }

    // ---- support and wallet

    synchronized JSONObject addTicket(String userId, String title, String description)
            throws JSONException, NotFound {
        user(userId);
        tickets.add(new JSONObject().put("id", String.valueOf(++lastId)).put("title", title)
                .put("user_id", userId).put("description", description).put("created_at", now()));
        return new JSONObject().put("status", "ok");
    }

    synchronized JSONObject tickets(String userId, String page) throws JSONException, NotFound {
        user(userId);
        return page(ofUser(tickets, userId), page, ticket -> ticket);
    }

    synchronized JSONObject wallet(String userId) throws JSONException, NotFound {
        return new JSONObject().put("wallet", String.valueOf(user(userId).getLong("wallet")));
    }

    synchronized JSONObject transactions(String userId, String page) throws JSONException, NotFound {
        user(userId);
        return page(ofUser(transactions, userId), page, transaction -> new JSONObject()
                .put("id", transaction.getString("id")).put("amount", transaction.getString("amount"))
                .put("type", transaction.getString("type")).put("created_at", transaction.getString("created_at")));
    }

    /** Credits the wallet with amount toman. */
    synchronized void increaseWallet(String userId, long amount) throws JSONException, NotFound {
        JSONObject user = user(userId);
        user.put("wallet", user.getLong("wallet") + amount);
        addTransaction(user, amount, "افزایش موجودی");
    }

    // ---- helpers

    private interface View {
        JSONObject of(JSONObject item) throws JSONException, NotFound;
    }

    /** One page (1-based, PAGE_SIZE long) of items, and how many pages there are. */
    private static JSONObject page(List<JSONObject> all, String page, View view) throws JSONException {
        int number = page == null ? 1 : Integer.parseInt(page);
        JSONArray items = new JSONArray();
        for (int i = (number - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), number * PAGE_SIZE); i++) {
            try {
                items.put(view.of(all.get(i)));
            } catch (NotFound gone) {
                throw new JSONException(gone.getMessage());
            }
        }
        return new JSONObject().put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE).put("items", items);
    }

    private List<JSONObject> ofUser(List<JSONObject> items, String userId) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject item : items) {
            if (item.getString("user_id").equals(userId)) {
                mine.add(item);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    private void addTransaction(JSONObject user, long amount, String type) throws JSONException {
        transactions.add(new JSONObject().put("id", String.valueOf(++lastId)).put("user_id", user.getString("id"))
                .put("amount", String.valueOf(amount)).put("type", type).put("created_at", now()));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private Set<String> marksOf(String userId) {
        return marks.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private JSONObject user(String id) throws NotFound {
        JSONObject user = find(users, "id", id);
        if (user == null) {
            throw new NotFound("user " + id);
        }
        return user;
    }

    private JSONObject doctor(String id) throws NotFound {
        JSONObject doctor = find(doctors, "id", id);
        if (doctor == null) {
            throw new NotFound("doctor " + id);
        }
        return doctor;
    }

    private String categoryName(JSONObject doctor) throws JSONException {
        JSONObject category = find(categories, "id", doctor.getString("category_id"));
        return category == null ? "" : category.getString("name");
    }

    private String cityName(JSONObject doctor) throws JSONException {
        JSONObject city = find(cities, "id", doctor.getString("city_id"));
        return city == null ? "" : city.getString("city");
    }

    private static JSONObject withPic(JSONObject doctor, JSONObject answer) throws JSONException {
        return withPic(doctor, answer, "pic");
    }

    /** Adds the doctor's picture under key, and nothing when the doctor has none. */
    private static JSONObject withPic(JSONObject doctor, JSONObject answer, String key) throws JSONException {
        if (doctor.has("pic")) {
            answer.put(key, doctor.getString("pic"));
        }
        return answer;
    }

    private static JSONObject find(List<JSONObject> items, String key, String value) {
        for (JSONObject item : items) {
            if (item.optString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
