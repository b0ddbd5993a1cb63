package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import standin.CloudState.Binding;
import standin.CloudState.Group;
import standin.CloudState.Share;
import standin.CloudState.User;
import standin.Json.RpcError;

/**
 * Stands in for the cloud JSON-RPC ("ubus") service the app talks to (protocol.md §1): HTTPS
 * `POST /ubus` with `{"id","jsonrpc":"2.0","method":"call","params":[session, service, method, {args}]}`,
 * answered with `{"jsonrpc":"2.0","id":…,"result":[0,{"code":0,…data}]}` or an error code. Every
 * service and method of the table in protocol.md §1.4 is answered from {@link CloudState}, so what
 * the app reads back was computed from what it sent. A service named by a device's serial number
 * with method get/set is passed to that device (§1.5).
 *
 * Shapes chosen where the app's reading class is missing (the rebuilt readers must use the same):
 * <ul>
 * <li>db_agent2.user_get_info → {user_id, phone, user_name, devices:[{sn, nickname, passwd, type,
 *     subtype, shared, sharer}], groups:[{group_id, group_name, g_type, g_subtype, devices:[sn]}]}
 *     (DeviceEntry: name=sn, address=nickname, remark=passwd, level/type=type, status=subtype, shared;
 *     TypedOption: index=group_id, label=group_name, option=g_type, value=g_subtype).</li>
 * <li>db_agent2.user_login → {user_id, session, phone, user_name}.</li>
 * <li>dev_upgrade.upgrade_check → {<sn>:{fw, upgrade_status 0 latest/1 available/2 upgrading,
 *     upgrade_version, upgrade_msg}}; upgrade_start → the same, where upgrade_status is also
 *     3 (wrong password) or 4 (no upgrade file).</li>
 * <li>device_stats.E_info_get → {x:[bucket], y:[kWh×100], E_all (kWh×100), E_M_all (price
 *     unit×10⁴), TRUN_all (s)}; with start_time/end_time/unit the buckets are days, months or years
 *     of that range. other_info_get → {x, y, <key>:[…]} per key ("T" °C, "P" W); with a day and no
 *     hour, each key is [that day's maximum, the day before's maximum] and "y" holds the hours.
 *     E_M_info_get → {x, y:[price unit×10⁴]}; dev_trun_info_get → {x, y:[seconds on]}.</li>
 * <li>ir_mgr.get_TV_ir_libs / get_STB_ir_libs → {libs:{brand:[model]}}; ir_channel_list_get →
 *     {channels:[station name], hot_channel:[station name]}.</li>
 * </ul>
 */
final class CloudService {

    interface Handler {
        ObjectNode handle(Call call);
    }

    final CloudState state;
    final Map<String, Handler> handlers = new HashMap<>();
    HttpsServer server;

    CloudService(CloudState state) {
        this.state = state;
        registerUsers();
        registerDevices();
        registerGroups();
        registerSharing();
        registerMessages();
        registerStats();
        registerUpgrade();
        registerIr();
    }

    void start(String host, int port, SSLContext ssl) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/ubus", this::serveRpc);
        server.createContext("/standin/sms", this::serveOutbox);
        server.createContext("/standin/power", this::servePower);
        new AppRelease().register(server);
        server.createContext("/standin/lan", this::serveLan);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    // ------------------------------------------------------------------ transport

    private void serveRpc(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ObjectNode reply = Json.object().put("jsonrpc", "2.0");
        try {
            JsonNode request = Json.parse(body);
            reply.set("id", request.path("id").deepCopy());
            JsonNode params = request.path("params");
            if (!"call".equals(request.path("method").asText()) || !params.isArray() || params.size() < 4
                    || !params.get(3).isObject()) {
                throw new RpcError(Json.INVALID_REQUEST);
            }
            Call call = new Call(params.get(0).asText(""), params.get(1).asText(""), params.get(2).asText(""),
                    params.get(3));
            ObjectNode result;
            synchronized (state) {
                result = dispatch(call);
            }
            result.put("code", 0);
            reply.putArray("result").add(0).add(result);
        } catch (RpcError e) {
            if (e.envelope) {
                reply.putObject("error").put("code", e.code).put("message", "error " + e.code);
            } else {
                reply.putArray("result").add(0).addObject().put("code", e.code);
            }
        } catch (IOException e) {
            reply.putNull("id");
            reply.putObject("error").put("code", Json.PARSE_ERROR).put("message", "parse error");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.putObject("error").put("code", Json.INVALID_PARAMETER).put("message", String.valueOf(e));
        }
        String text = reply.toString();
        System.out.println("[cloud] " + abbreviate(body) + "\n     -> " + abbreviate(text));
        send(exchange, 200, text);
    }

    /** GET /standin/sms?phone=…: the texts the SMS gateway stand-in "sent" to that phone (newest last). */
    private void serveOutbox(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String phone = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("phone=")) {
                    phone = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        ArrayNode texts = Json.array();
        synchronized (state) {
            state.outbox.getOrDefault(phone, List.of()).forEach(texts::add);
        }
        send(exchange, 200, Json.object().put("phone", phone).set("sms", texts).toString());
    }

    /** `GET /standin/lan?beacons=<true|false>`: the devices start or stop sending their LAN beacons and status frames. */
    private void serveLan(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        state.lanBeacons = query != null && query.contains("beacons=true");
        send(exchange, 200, Json.object().put("beacons", state.lanBeacons).toString());
    }

    /** `GET /standin/power?sn=<sn>&on=<true|false>`: plugs a provisioned device in or pulls its plug (offline). */
    private void servePower(HttpExchange exchange) throws IOException {
        String sn = "";
        boolean on = true;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("sn=")) {
                sn = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            } else if (pair.startsWith("on=")) {
                on = Boolean.parseBoolean(pair.substring(3));
            }
        }
        synchronized (state) {
            SimDevice device = state.devices.get(sn);
            if (device == null || !device.provisioned) {
                send(exchange, 404, "{}");
                return;
            }
            device.online = on;
            state.changed(device);
        }
        send(exchange, 200, Json.object().put("sn", sn).put("online", on).toString());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String abbreviate(String text) {
        return text.length() > 600 ? text.substring(0, 600) + "…" : text;
    }

    final class Call {
        final String session;
        final String service;
        final String method;
        final JsonNode args;
        final long now = System.currentTimeMillis();

        Call(String session, String service, String method, JsonNode args) {
            this.session = session;
            this.service = service;
            this.method = method;
            this.args = args;
        }

        /** The signed-in user: -32002 without a session, -32001 for an unknown one or a foreign user_id. */
        User me() {
            if (session.isEmpty()) {
                throw new RpcError(Json.ACCESS_DENY);
            }
            String id = state.sessions.get(session);
            if (id == null || !state.users.containsKey(id)) {
                throw new RpcError(Json.SESSION_NOT_FOUND);
            }
            String claimed = Json.text(args, "user_id");
            if (!claimed.isEmpty() && !claimed.equals(id)) {
                throw new RpcError(Json.ACCESS_DENY);
            }
            return state.users.get(id);
        }

        String text(String field) {
            return Json.text(args, field);
        }

        /** A device the signed-in user has bound (by "sn"). */
        SimDevice myDevice(String sn) {
            User me = me();
            SimDevice device = state.devices.get(sn);
            if (device == null || !me.bindings.containsKey(sn)) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            return device;
        }

        /** The password check of a device: 502 when p_w is given and wrong, or required and missing. */
        void checkPassword(SimDevice device, boolean required) {
            JsonNode given = args.path("p_w");
            if (given.isArray()) {
                given = given.path(0);
            }
            if ((required || !given.isMissingNode()) && !device.password.equals(given.asText(""))) {
                device.alarm(now, "wrong device password");
                throw new RpcError(Json.DEVICE_INVALID_PASSWORD);
            }
        }
    }

    private ObjectNode dispatch(Call call) {
        if (!call.session.isEmpty() && !state.sessions.containsKey(call.session)) {
            throw new RpcError(Json.SESSION_NOT_FOUND);
        }
        if (state.devices.containsKey(call.service) || call.service.matches("\\d{12}")) {
            if ("get".equals(call.method)) {
                return deviceGet(call);
            }
            if ("set".equals(call.method)) {
                return deviceSet(call);
            }
            throw new RpcError(Json.METHOD_NOT_FOUND);
        }
        Handler handler = handlers.get(call.service + "." + call.method);
        if (handler == null) {
            throw new RpcError(Json.METHOD_NOT_FOUND);
        }
        return handler.handle(call);
    }

    private void on(String service, String method, Handler handler) {
        handlers.put(service + "." + method, handler);
    }

    // ------------------------------------------------------------------ users and SMS

    private void registerUsers() {
        on("db_agent2", "guest_login", call -> {
            String uuid = Json.require(call.args, "user_id");
            User user = null;
            for (User u : state.users.values()) {
                if (uuid.equals(u.guestUuid)) {
                    user = u;
                }
            }
            if (user == null) {
                user = state.newUser(null, null, uuid);
            }
            return Json.object().put("user_id", user.id).put("session", state.newSession(user));
        });
        on("db_agent2", "user_login", call -> {
            User user = state.userByPhone(Json.require(call.args, "phone"));
            if (user == null) {
                throw new RpcError(Json.USER_NOT_EXIST);
            }
            if (!user.passwordHash.equals(call.text("passwd"))) {
                throw new RpcError(Json.USER_INVALID_PASSWORD);
            }
            return Json.object().put("user_id", user.id).put("session", state.newSession(user))
                    .put("phone", user.phone).put("user_name", user.name);
        });
        on("db_agent2", "user_change_pwd", call -> {
            User me = call.me();
            if (me.guestUuid != null) {
                throw new RpcError(Json.USER_UNSUPPORTED);
            }
            if (!me.passwordHash.equals(call.text("passwd_o"))) {
                throw new RpcError(Json.USER_INVALID_PASSWORD);
            }
            me.passwordHash = Json.require(call.args, "passwd_n");
            return Json.object();
        });
        on("db_agent2", "user_get_info", call -> userInfo(call.me()));
        on("message_mgr", "set_user_info", call -> {
            call.me().lang = call.text("lang");
            return Json.object();
        });
        on("sms_mgr", "phone_user_send_pin", call -> {
            String phone = Json.require(call.args, "phone");
            boolean signUp = call.args.path("sign_up").asBoolean();
            User user = state.userByPhone(phone);
            if (signUp && user != null) {
                throw new RpcError(Json.USER_EXIST);
            }
            if (!signUp && user == null) {
                throw new RpcError(Json.USER_NOT_EXIST);
            }
            String code = String.format("%06d", state.random.nextInt(1_000_000));
            state.pins.put(phone, new CloudState.Pin(code, call.now + CloudState.PIN_MILLIS));
            state.outbox.computeIfAbsent(phone, p -> new ArrayList<>()).add(code);
            System.out.println("[sms] to " + phone + ": " + code);
            return Json.object();
        });
        on("sms_mgr", "phone_user_check_pin", call -> {
            checkPin(call, false);
            return Json.object();
        });
        on("sms_mgr", "phone_user_sign_up_by_flavor", call -> {
            String phone = Json.require(call.args, "phone");
            if (state.userByPhone(phone) != null) {
                throw new RpcError(Json.USER_EXIST);
            }
            checkPin(call, true);
            User user = state.newUser(phone, Json.require(call.args, "password"), null);
            return Json.object().put("user_id", user.id);
        });
        on("sms_mgr", "phone_user_reset_pwd", call -> {
            User user = state.userByPhone(Json.require(call.args, "phone"));
            if (user == null) {
                throw new RpcError(Json.USER_NOT_EXIST);
            }
            checkPin(call, true);
            user.passwordHash = Json.require(call.args, "password");
            state.sessions.values().removeIf(user.id::equals);
            return Json.object();
        });
        on("sms_mgr", "phone_user_cancel", call -> {
            User me = call.me();
            if (!call.text("phone").equals(me.phone)) {
                throw new RpcError(Json.ACCESS_DENY);
            }
            checkPin(call, true);
            state.dropUser(me);
            return Json.object();
        });
    }

    private void checkPin(Call call, boolean use) {
        String phone = Json.require(call.args, "phone");
        CloudState.Pin pin = state.pins.get(phone);
        if (pin == null || !pin.code.equals(call.text("pin"))) {
            throw new RpcError(Json.USER_CODE_ERROR);
        }
        if (call.now > pin.expires) {
            throw new RpcError(Json.USER_CODE_EXPIRED);
        }
        if (use) {
            state.pins.remove(phone);
        }
    }

    private ObjectNode userInfo(User me) {
        ObjectNode info = Json.object().put("user_id", me.id).put("phone", me.phone == null ? "" : me.phone)
                .put("user_name", me.name);
        ArrayNode devices = info.putArray("devices");
        me.bindings.forEach((sn, binding) -> {
            SimDevice device = state.devices.get(sn);
            ObjectNode entry = devices.addObject().put("sn", sn).put("nickname", binding.nickname)
                    .put("passwd", binding.password).put("type", device.type).put("subtype", device.subtype)
                    .put("shared", binding.sharedBy != null);
            if (binding.sharedBy != null && state.users.containsKey(binding.sharedBy)) {
                User sharer = state.users.get(binding.sharedBy);
                entry.put("sharer", sharer.phone == null ? "" : sharer.phone);
            }
        });
        ArrayNode groups = info.putArray("groups");
        for (Group group : state.groups.values()) {
            if (group.owner.equals(me.id)) {
                ArrayNode members = groups.addObject().put("group_id", group.id).put("group_name", group.name)
                        .put("g_type", group.type).put("g_subtype", group.subtype).putArray("devices");
                group.devices.forEach(members::add);
            }
        }
        return info;
    }

    // ------------------------------------------------------------------ devices

    private void registerDevices() {
        on("db_agent2", "device_bind", call -> {
            User me = call.me();
            String sn = Json.require(call.args, "sn");
            SimDevice device = state.devices.get(sn);
            if (device == null || !device.online) {
                throw new RpcError(Json.DEVICE_OFFLINE);
            }
            if (me.bindings.containsKey(sn)) {
                throw new RpcError(Json.DEVICE_EXIST);
            }
            String password = call.text("passwd");
            boolean owned = state.users.values().stream().anyMatch(u -> u.bindings.containsKey(sn));
            if (call.args.path("change_pwd").asBoolean() && !owned) {
                // The first binding after provisioning gives the device the user's password.
                if (password.isEmpty()) {
                    throw new RpcError(Json.INVALID_PARAMETER);
                }
                device.password = password;
            } else if (!device.password.equals(password)) {
                throw new RpcError(Json.DEVICE_INVALID_PASSWORD);
            }
            String nickname = call.text("nickname").isEmpty() ? device.defaultNickname() : call.text("nickname");
            me.bindings.put(sn, new Binding(nickname, password, null));
            device.record(call.now, "bound by user " + me.id);
            return Json.object().put("sn", sn).put("type", device.type).put("subtype", device.subtype)
                    .put("nickname", nickname);
        });
        on("db_agent2", "device_unbind", call -> {
            User me = call.me();
            String sn = Json.require(call.args, "sn");
            call.myDevice(sn);
            me.bindings.remove(sn);
            for (Group group : state.groups.values()) {
                if (group.owner.equals(me.id)) {
                    group.devices.remove(sn);
                }
            }
            return Json.object();
        });
        on("db_agent2", "device_nickname_change", call -> {
            String sn = Json.require(call.args, "sn");
            call.myDevice(sn);
            call.me().bindings.get(sn).nickname = Json.require(call.args, "nickname");
            return Json.object();
        });
        on("db_agent2", "device_pwd_change", call -> {
            String sn = Json.require(call.args, "sn");
            SimDevice device = call.myDevice(sn);
            if (!device.online) {
                throw new RpcError(Json.DEVICE_OFFLINE);
            }
            if (!device.password.equals(call.text("passwd_o"))) {
                throw new RpcError(Json.DEVICE_INVALID_PASSWORD);
            }
            device.password = Json.require(call.args, "passwd_n");
            call.me().bindings.get(sn).password = device.password;
            device.record(call.now, "password changed");
            return Json.object();
        });
        on("user_mgr", "user_dev_info", call -> {
            User me = call.me();
            ObjectNode dev = Json.object();
            for (JsonNode sn : call.args.path("dev_sn")) {
                SimDevice device = state.devices.get(sn.asText());
                if (device != null && me.bindings.containsKey(device.sn)) {
                    if (device.tick(call.now)) {
                        state.changed(device);
                    }
                    dev.set(device.sn, device.statusView());
                }
            }
            return (ObjectNode) Json.object().set("dev", dev);
        });
        on("device_stats", "dev_detail_info", call -> {
            User me = call.me();
            ArrayNode info = Json.array();
            for (JsonNode sn : call.args.path("devices")) {
                SimDevice device = call.myDevice(sn.asText());
                // devtype is the temperature control mode (1-4) the device info screen sets on the
                // device; shared is the number of users the device is shared with.
                long sharedWith = state.users.values().stream().filter(user -> user.bindings.containsKey(device.sn)
                        && user.bindings.get(device.sn).sharedBy != null).count();
                info.addObject().put("sn", device.sn).put("devtype", device.status.path("devtype").asInt(1))
                        .put("mcu_version", "1.0")
                        .put("fw", device.fw).put("new_fw", device.upgradeStatus == 1 ? device.newFw : device.fw)
                        .put("ip", device.online ? "127.0.0.1" : "").put("ssid", device.ssid)
                        .put("rssi", device.online ? -50 : 0).put("shared", sharedWith)
                        .put("time_zone", device.timezone).put("time_zone_mins", device.timezoneMins);
            }
            return (ObjectNode) Json.object().set("info", info);
        });
        on("device_stats", "dev_timezone_set", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            device.set(Json.object().put("timezone", call.args.path("timezone").asInt())
                    .put("timezone_mins", call.args.path("timezone_mins").asInt(device.timezoneMins)), call.now, "cloud");
            state.changed(device);
            return Json.object();
        });
        on("device_stats", "dev_ap_list_get", call -> {
            SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
            ArrayNode list = Json.array();
            if (!device.ssid.isEmpty()) {
                list.add(device.ssid);
            }
            for (String ssid : StandIns.neighbourSsids) {
                if (!ssid.equals(device.ssid)) {
                    list.add(ssid);
                }
            }
            return (ObjectNode) Json.object().set("ap_list", list);
        });
        on("device_stats", "dev_ssid_set", call -> {
            SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
            call.checkPassword(device, true);
            device.ssid = Json.require(call.args, "ssid");
            device.record(call.now, "Wi-Fi changed to " + device.ssid);
            return Json.object();
        });
        on("device_E_price", "xy_E_price_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ObjectNode reply = Json.object();
            reply.set("normal_p", device.normalPrice.deepCopy());
            reply.set("fgp_p", device.peakValleyPrice.deepCopy());
            return reply;
        });
        on("device_E_price", "xy_E_price_set", call -> {
            SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
            call.checkPassword(device, true);
            JsonNode conf = call.args.path("conf");
            if (conf.path("normal_p").isArray()) {
                device.normalPrice = (ArrayNode) conf.get("normal_p").deepCopy();
            }
            if (conf.path("fgp_p").isArray()) {
                device.peakValleyPrice = (ArrayNode) conf.get("fgp_p").deepCopy();
            }
            device.status.put("E_price_cur", priceAt(device, call.now));
            device.record(call.now, "electricity price set");
            state.changed(device);
            return Json.object();
        });
    }

    private static SimDevice online(SimDevice device) {
        if (!device.online) {
            throw new RpcError(Json.DEVICE_OFFLINE);
        }
        return device;
    }

    /** `<sn>.get`: any signed-in user may read an online device (the AP-config screen polls before binding). */
    private ObjectNode deviceGet(Call call) {
        call.me();
        SimDevice device = state.devices.get(call.service);
        if (device == null) {
            throw new RpcError(Json.OBJECT_NOT_FOUND);
        }
        online(device);
        boolean tables = false;
        for (String selector : new String[]{"smart_cfg_index", "timer_set", "timer_setV2", "sim_info_index",
                "subdev_index", "ir_selfdef_index"}) {
            tables |= call.args.has(selector);
        }
        if (tables && !call.me().bindings.containsKey(device.sn)) {
            call.checkPassword(device, true);
        } else {
            call.checkPassword(device, false);
        }
        boolean changed = device.tick(call.now);
        ObjectNode reply = device.withMessages(device.get(call.args, call.now));
        if (changed) {
            state.changed(device);
        }
        return reply;
    }

    /** `<sn>.set`: needs the device password (p_w); answers with the merged status. */
    private ObjectNode deviceSet(Call call) {
        call.me();
        SimDevice device = state.devices.get(call.service);
        if (device == null) {
            throw new RpcError(Json.OBJECT_NOT_FOUND);
        }
        online(device);
        call.checkPassword(device, true);
        ObjectNode reply = device.withMessages(device.set(call.args, call.now, "cloud"));
        state.changed(device);
        return reply;
    }

    /**
     * The price per kWh ×100 in force at time t, as the app's tables say: with peak-valley mode off (fg_open)
     * normal_p [start s, end s, price within the dates, price on the other days]; with it on fgp_p [start s,
     * end s, nine slots (period 1 valley / 3 peak | start << 8 | end << 16, in half hours), valley, flat and
     * peak price] for the dates, and the same from 14 for the other days. Only month and day of the dates
     * count; both 0 mean the whole year.
     */
    static int priceAt(SimDevice device, long t) {
        return priceAt(device, t, device.status.path("fg_open").asBoolean(false));
    }

    /** What the peak-valley tariff saves (price units) against the normal one on the energy metered so far, half hour by half hour. */
    static double savings(SimDevice device, long now) {
        double saved = 0;
        for (long t = device.samples.get(0)[0] / 1_800_000L * 1_800_000L; t < now; t += 1_800_000L) {
            saved += device.energyWh(t, t + 1_800_000L) / 1000 * (priceAt(device, t, false) - priceAt(device, t, true)) / 100;
        }
        return saved;
    }

    private static int priceAt(SimDevice device, long t, boolean peakValley) {
        ZoneOffset zone = ZoneOffset.ofHours(Math.max(-12, Math.min(14, device.timezone)));
        java.time.ZonedDateTime at = java.time.Instant.ofEpochMilli(t).atZone(zone);
        JsonNode table = peakValley ? device.peakValleyPrice : device.normalPrice;
        boolean inDates = true;
        if (table.path(0).asLong() != 0 || table.path(1).asLong() != 0) {
            int day = at.getMonthValue() * 100 + at.getDayOfMonth();
            java.time.ZonedDateTime from = java.time.Instant.ofEpochSecond(table.path(0).asLong()).atZone(zone);
            java.time.ZonedDateTime to = java.time.Instant.ofEpochSecond(table.path(1).asLong()).atZone(zone);
            int first = from.getMonthValue() * 100 + from.getDayOfMonth();
            int last = to.getMonthValue() * 100 + to.getDayOfMonth();
            inDates = first <= last ? day >= first && day <= last : day >= first || day <= last;
        }
        if (!peakValley) {
            return table.path(inDates ? 2 : 3).asInt();
        }
        int base = inDates ? 2 : 14;
        int halfHour = at.getHour() * 2 + at.getMinute() / 30;
        for (int i = 0; i < 9; i++) {
            int slot = table.path(base + i).asInt();
            int period = slot & 255;
            if ((period == 1 || period == 3) && halfHour >= (slot >> 8 & 255) && halfHour < (slot >> 16 & 255)) {
                return table.path(base + 9 + period - 1).asInt();
            }
        }
        return table.path(base + 10).asInt();
    }

    // ------------------------------------------------------------------ groups

    private void registerGroups() {
        on("group_conf", "group_add", call -> {
            User me = call.me();
            Group group = new Group(state.nextGroupId++, me.id, Json.require(call.args, "group_name"),
                    call.args.path("g_type").asInt(), call.args.path("g_subtype").asInt());
            state.groups.put(group.id, group);
            return Json.object().put("group_id", group.id);
        });
        on("group_conf", "group_set_device", call -> {
            User me = call.me();
            Group group = myGroup(call);
            List<String> members = new ArrayList<>();
            for (JsonNode sn : call.args.path("devices")) {
                if (!me.bindings.containsKey(sn.asText())) {
                    throw new RpcError(Json.OBJECT_NOT_FOUND);
                }
                members.add(sn.asText());
            }
            group.devices.clear();
            group.devices.addAll(members);
            return Json.object();
        });
        on("group_conf", "group_del", call -> {
            state.groups.remove(myGroup(call).id);
            return Json.object();
        });
        on("db_agent4", "device_group_name_change", call -> {
            myGroup(call).name = Json.require(call.args, "new_name");
            return Json.object();
        });
        on("db_agent4", "device_group_info_get", call -> {
            User me = call.me();
            Group group = myGroup(call);
            ObjectNode reply = Json.object().put("group_id", group.id).put("group_name", group.name)
                    .put("g_type", group.type).put("g_subtype", group.subtype);
            ArrayNode devices = reply.putArray("devices");
            for (String sn : group.devices) {
                SimDevice device = state.devices.get(sn);
                Binding binding = me.bindings.get(sn);
                devices.addObject().put("sn", sn).put("nickname", binding == null ? "" : binding.nickname)
                        .put("type", device.type).put("subtype", device.subtype);
            }
            return reply;
        });
        on("group_conf", "control_info_get", call -> {
            Group group = myGroup(call);
            ObjectNode info = group.info.deepCopy();
            JsonNode asked = call.args.path("info");
            if (asked.has("smart_cfg_index")) {
                int index = asked.path("smart_cfg_index").asInt();
                info.set("smart_cfg", index >= 0 && index < group.smartCfg.size()
                        ? group.smartCfg.get(index).deepCopy() : Json.array());
                // time_set: one flag a program slot of the table (26 for KD5P5 groups, else 5), 1 where a group is stored.
                ArrayNode slots = info.putArray("time_set");
                for (int i = 0; i < Math.max(info.path("smart_cfg").size(), group.type == 46 ? 26 : 5); i++) {
                    slots.add(i < info.path("smart_cfg").size() ? 1 : 0);
                }
                if (asked.has("smart_cfg_dtl_index")) {
                    info.set("smart_cfg_dtl", group.smartCfgDetail.getOrDefault(index + "/"
                            + asked.path("smart_cfg_dtl_index").asInt(), Json.array()).deepCopy());
                }
            }
            // The group's set temperature under the key its screens read (control_info_set's hw_temp_set).
            String setTemperature = Catalogue.setTemperatureInSw(group.type) ? "sw" : "temp_status";
            if (!info.has("hw_temp_set") && info.has(setTemperature)) {
                info.set("hw_temp_set", info.get(setTemperature));
            }
            ArrayNode members = info.putArray("devices");
            group.devices.forEach(members::add);
            return (ObjectNode) Json.object().set("info", info);
        });
        on("group_conf", "control_info_set", call -> {
            Group group = myGroup(call);
            JsonNode info = call.args.path("info");
            if (!info.isObject()) {
                throw new RpcError(Json.INVALID_PARAMETER);
            }
            info.properties().forEach(field -> {
                if (!field.getKey().startsWith("smart_cfg")) {
                    group.info.set(field.getKey(), field.getValue().deepCopy());
                }
            });
            if (info.has("smart_cfg_index") && info.path("smart_cfg").isArray()) {
                int index = Math.max(0, info.path("smart_cfg_index").asInt());
                while (group.smartCfg.size() <= index) {
                    group.smartCfg.add(Json.array());
                }
                group.smartCfg.set(index, (ArrayNode) info.get("smart_cfg").deepCopy());
            }
            if (info.has("smart_cfg_index") && info.path("smart_cfg_dtl").isArray()) {
                group.smartCfgDetail.put(info.path("smart_cfg_index").asInt() + "/" + info.path("smart_cfg_dtl_index").asInt(),
                        (ArrayNode) info.get("smart_cfg_dtl").deepCopy());
            }
            if (info.has("hw_temp_set")) {
                group.info.put(Catalogue.setTemperatureInSw(group.type) ? "sw" : "temp_status",
                        info.path("hw_temp_set").asInt());
            }
            // The service commands every member that is online.
            for (String sn : group.devices) {
                SimDevice device = state.devices.get(sn);
                if (device != null && device.online) {
                    device.set(info, call.now, "group " + group.id);
                    state.changed(device);
                }
            }
            return Json.object();
        });
    }

    private Group myGroup(Call call) {
        User me = call.me();
        Group group = state.groups.get(call.args.path("group_id").asInt(-1));
        if (group == null || !group.owner.equals(me.id)) {
            throw new RpcError(Json.OBJECT_NOT_FOUND);
        }
        return group;
    }

    // ------------------------------------------------------------------ sharing

    private void registerSharing() {
        on("device_auth_mgr", "get_auth_code", call -> {
            User me = call.me();
            List<String> devices = new ArrayList<>();
            for (JsonNode sn : call.args.path("devices")) {
                call.myDevice(sn.asText());
                devices.add(sn.asText());
            }
            Integer groupId = null;
            if (call.args.has("group_id")) {
                Group group = myGroup(call);
                groupId = group.id;
            }
            if (devices.isEmpty() && groupId == null) {
                throw new RpcError(Json.INVALID_PARAMETER);
            }
            String code = state.token(8);
            state.shares.put(code, new Share(me.id, devices, groupId, call.now + CloudState.SHARE_MILLIS));
            return Json.object().put("auth_code", code);
        });
        on("device_auth_mgr", "get_auth_code_detail", call -> {
            Share share = share(call);
            User owner = state.users.get(share.owner);
            ObjectNode reply = Json.object().put("phone", owner.phone == null ? "" : owner.phone);
            ArrayNode detail = reply.putArray("detail");
            for (String sn : sharedDevices(share)) {
                Binding binding = owner.bindings.get(sn);
                detail.addObject().put("sn", sn).put("nickname", binding.nickname);
            }
            return reply;
        });
        on("device_auth_mgr", "add_auth_device", call -> {
            User me = call.me();
            Share share = share(call);
            User owner = state.users.get(share.owner);
            for (String sn : sharedDevices(share)) {
                Binding binding = owner.bindings.get(sn);
                if (!me.bindings.containsKey(sn)) {
                    me.bindings.put(sn, new Binding(binding.nickname, binding.password, owner.id));
                }
            }
            return Json.object();
        });
    }

    private Share share(Call call) {
        Share share = state.shares.get(Json.require(call.args, "auth_code"));
        if (share == null || !state.users.containsKey(share.owner)) {
            throw new RpcError(Json.OBJECT_NOT_FOUND);
        }
        if (call.now > share.expires) {
            throw new RpcError(Json.AUTHORIZATION_CODE_EXPIRED);
        }
        return share;
    }

    /** The devices a share code gives: those named, and a group's members; only those the owner still has. */
    private List<String> sharedDevices(Share share) {
        List<String> sns = new ArrayList<>(share.devices);
        Group group = share.groupId == null ? null : state.groups.get(share.groupId);
        if (group != null) {
            group.devices.stream().filter(sn -> !sns.contains(sn)).forEach(sns::add);
        }
        User owner = state.users.get(share.owner);
        sns.removeIf(sn -> !owner.bindings.containsKey(sn));
        return sns;
    }

    // ------------------------------------------------------------------ messages

    private void registerMessages() {
        on("message_mgr", "get_err_msg", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ArrayNode info = Json.array();
            // Each alarm is handed out once; the app keeps the ones it has received.
            device.alarms.subList(device.alarmsDelivered, device.alarms.size()).forEach(a -> info.add(a.deepCopy()));
            device.alarmsDelivered = device.alarms.size();
            return (ObjectNode) Json.object().set("info", info);
        });
        on("message_mgr", "kd5p1_get_msg", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ArrayNode info = Json.array();
            device.alarms.forEach(a -> info.addObject().put("title", "Alarm").put("content", a.path("m").asText())
                    .put("t", a.path("t").asLong()));
            return (ObjectNode) Json.object().set("info", info);
        });
        on("message_mgr", "dev_status_record_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            long before = call.args.path("last_time").asLong(0);
            ArrayNode info = Json.array();
            for (int i = device.records.size() - 1; i >= 0; i--) {
                ObjectNode record = device.records.get(i);
                if (before <= 0 || record.path("t").asLong() < before) {
                    info.add(record.deepCopy());
                }
            }
            return (ObjectNode) Json.object().set("info", info);
        });
    }

    // ------------------------------------------------------------------ statistics

    /** A bucket's "x": its label, or for the five-minute buckets of an hour the time "H:mm" (the app shows an hour's x as times). */
    private static JsonNode label(JsonNode args, long[] bucket) {
        return args.hasNonNull("hour") && !args.has("start_time")
                ? Json.MAPPER.getNodeFactory().textNode(String.format("%d:%02d", args.path("hour").asInt(), bucket[2]))
                : Json.MAPPER.getNodeFactory().numberNode(bucket[2]);
    }

    /** Buckets of a period: {start ms, end ms, label}. */
    private static List<long[]> buckets(JsonNode args, int timezoneHours) {
        ZoneOffset zone = ZoneOffset.ofHours(Math.max(-12, Math.min(14, timezoneHours)));
        List<long[]> buckets = new ArrayList<>();
        if (args.has("start_time") && args.has("end_time")) {
            String unit = Json.text(args, "unit");
            LocalDate day = java.time.Instant.ofEpochSecond(args.path("start_time").asLong()).atZone(zone).toLocalDate();
            long end = args.path("end_time").asLong() * 1000;
            while (buckets.size() < 400) {
                LocalDate next = "year".equals(unit) ? day.plusYears(1) : "month".equals(unit) ? day.plusMonths(1) : day.plusDays(1);
                long from = day.atStartOfDay(zone).toInstant().toEpochMilli();
                if (from >= end) {
                    break;
                }
                long label = "year".equals(unit) ? day.getYear() : "month".equals(unit) ? day.getMonthValue() : day.getDayOfMonth();
                buckets.add(new long[]{from, next.atStartOfDay(zone).toInstant().toEpochMilli(), label});
                day = next;
            }
            return buckets;
        }
        int year = args.path("year").asInt(LocalDate.now(zone).getYear());
        if (!args.hasNonNull("month")) {
            for (int m = 1; m <= 12; m++) {
                LocalDate first = LocalDate.of(year, m, 1);
                buckets.add(new long[]{first.atStartOfDay(zone).toInstant().toEpochMilli(),
                        first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli(), m});
            }
        } else if (!args.hasNonNull("day")) {
            int month = args.path("month").asInt();
            for (int d = 1; d <= YearMonth.of(year, month).lengthOfMonth(); d++) {
                LocalDate date = LocalDate.of(year, month, d);
                buckets.add(new long[]{date.atStartOfDay(zone).toInstant().toEpochMilli(),
                        date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(), d});
            }
        } else if (!args.hasNonNull("hour")) {
            long start = LocalDate.of(year, args.path("month").asInt(), args.path("day").asInt()).atStartOfDay(zone)
                    .toInstant().toEpochMilli();
            for (int h = 0; h < 24; h++) {
                buckets.add(new long[]{start + h * 3_600_000L, start + (h + 1) * 3_600_000L, h});
            }
        } else {
            long start = LocalDate.of(year, args.path("month").asInt(), args.path("day").asInt()).atStartOfDay(zone)
                    .toInstant().toEpochMilli() + args.path("hour").asInt() * 3_600_000L;
            for (int m = 0; m < 60; m += 5) {
                buckets.add(new long[]{start + m * 60_000L, start + (m + 5) * 60_000L, m});
            }
        }
        return buckets;
    }

    private void registerStats() {
        on("device_stats", "E_info_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            int timezone = call.args.path("timezone").asInt(device.timezone);
            ObjectNode reply = Json.object();
            ArrayNode x = reply.putArray("x");
            ArrayNode y = reply.putArray("y");
            long energy = 0;
            long money = 0;
            long seconds = 0;
            for (long[] bucket : buckets(call.args, timezone)) {
                double wh = device.energyWh(bucket[0], bucket[1]);
                x.add(label(call.args, bucket));
                y.add(Math.round(wh / 10));
                energy += Math.round(wh / 10);
                money += Math.round(wh / 1000 * priceAt(device, bucket[0]) * 100);
                seconds += device.secondsOn(bucket[0], bucket[1]);
            }
            return reply.put("E_all", energy).put("E_M_all", money).put("TRUN_all", seconds);
        });
        on("device_stats", "E_M_info_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ObjectNode reply = Json.object();
            ArrayNode x = reply.putArray("x");
            ArrayNode y = reply.putArray("y");
            for (long[] bucket : buckets(call.args, call.args.path("timezone").asInt(device.timezone))) {
                x.add(bucket[2]);
                y.add(Math.round(device.energyWh(bucket[0], bucket[1]) / 1000 * priceAt(device, bucket[0]) * 100));
            }
            return reply;
        });
        on("device_stats", "dev_trun_info_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ObjectNode reply = Json.object();
            ArrayNode x = reply.putArray("x");
            ArrayNode y = reply.putArray("y");
            List<long[]> buckets;
            if (call.args.has("year_start") && call.args.has("year_end")) {
                buckets = new ArrayList<>();
                ZoneOffset zone = ZoneOffset.ofHours(device.timezone);
                for (int year = call.args.path("year_start").asInt(); year <= call.args.path("year_end").asInt()
                        && buckets.size() < 50; year++) {
                    buckets.add(new long[]{LocalDate.of(year, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli(),
                            LocalDate.of(year + 1, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli(), year});
                }
            } else {
                buckets = buckets(call.args, device.timezone);
            }
            for (long[] bucket : buckets) {
                x.add(bucket[2]);
                y.add(device.secondsOn(bucket[0], bucket[1]));
            }
            return reply;
        });
        on("device_stats", "other_info_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            List<long[]> buckets = buckets(call.args, device.timezone);
            ObjectNode reply = Json.object();
            ArrayNode x = reply.putArray("x");
            buckets.forEach(bucket -> x.add(label(call.args, bucket)));
            ArrayNode y = null;
            JsonNode keys = call.args.path("keys");
            for (JsonNode keyNode : keys.size() > 0 ? keys : Json.array().add("T")) {
                String key = keyNode.asText();
                ArrayNode series = Json.array();
                for (long[] bucket : buckets) {
                    series.add("P".equals(key) ? device.maxWatts(bucket[0], bucket[1])
                            : bucket[0] > call.now ? 0 : device.temperatureAt(Math.min(bucket[1] - 1, call.now)));
                }
                if (y == null) {
                    y = series;
                }
                if (call.args.hasNonNull("day") && !call.args.hasNonNull("hour")) {
                    long dayStart = buckets.get(0)[0];
                    series = "P".equals(key) ? Json.ints((int) device.maxWatts(dayStart, dayStart + 86_400_000L),
                            (int) device.maxWatts(dayStart - 86_400_000L, dayStart))
                            : Json.ints((int) device.maxTemperature(dayStart, dayStart + 86_400_000L),
                            (int) device.maxTemperature(dayStart - 86_400_000L, dayStart));
                }
                reply.set(key, series);
            }
            reply.set("y", y == null ? Json.array() : y.deepCopy());
            return reply;
        });
    }

    // ------------------------------------------------------------------ firmware

    private void registerUpgrade() {
        on("dev_upgrade", "upgrade_check", call -> {
            ObjectNode reply = Json.object();
            for (JsonNode sn : call.args.path("devices")) {
                SimDevice device = call.myDevice(sn.asText());
                if (device.tick(call.now)) {
                    state.changed(device);
                }
                reply.set(device.sn, upgradeState(device, device.upgradeStatus));
            }
            return reply;
        });
        on("dev_upgrade", "upgrade_start", call -> {
            ObjectNode reply = Json.object();
            JsonNode passwords = call.args.path("p_w");
            int i = 0;
            for (JsonNode sn : call.args.path("devices")) {
                SimDevice device = online(call.myDevice(sn.asText()));
                int result = device.password.equals(passwords.path(i++).asText()) ? device.startUpgrade(call.now) : 3;
                reply.set(device.sn, upgradeState(device, result));
                state.changed(device);
            }
            return reply;
        });
    }

    private static ObjectNode upgradeState(SimDevice device, int status) {
        return Json.object().put("fw", device.fw).put("upgrade_status", status)
                .put("upgrade_version", device.upgradeStatus == 0 ? device.fw : device.newFw)
                .put("upgrade_msg", device.upgradeStatus == 0 ? "" : "Firmware " + device.newFw);
    }

    // ------------------------------------------------------------------ IR remotes

    private void registerIr() {
        on("ir_mgr", "get_AC_ir_libs", call -> {
            call.me();
            return (ObjectNode) Json.object().set("libs", Catalogue.libsNode(Catalogue.AC_LIBS));
        });
        on("ir_mgr", "get_TV_ir_libs", call -> {
            call.me();
            return (ObjectNode) Json.object().set("libs", Catalogue.libsNode(Catalogue.TV_LIBS));
        });
        on("ir_mgr", "get_STB_ir_libs", call -> {
            call.me();
            return (ObjectNode) Json.object().set("libs", Catalogue.libsNode(Catalogue.STB_LIBS));
        });
        on("ir_mgr", "get_AC_ir_limit_function", call -> {
            call.me();
            String brand = call.text("pp");
            String model = call.text("xh");
            if (!Catalogue.hasModel(Catalogue.AC_LIBS, brand, model)) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            return (ObjectNode) Json.object().set("mode", Catalogue.acLimits(brand, model));
        });
        on("ir_mgr", "set_AC_ir_lib", call -> setIrLib(call, Catalogue.AC_LIBS, "ir_lib_"));
        on("ir_mgr", "set_TV_ir_lib", call -> setIrLib(call, Catalogue.TV_LIBS, "tv_ir_lib_"));
        on("ir_mgr", "set_STB_ir_lib", call -> setIrLib(call, Catalogue.STB_LIBS, "stb_ir_lib_"));
        on("ir_mgr", "ir_code_data_set", call -> {
            SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
            call.checkPassword(device, true);
            if (!Catalogue.hasModel(Catalogue.AC_LIBS, call.text("pp"), call.text("xh"))) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            device.record(call.now, "IR code sent: " + call.text("pp") + " " + call.text("xh") + " mode "
                    + call.args.path("mode").asInt());
            return Json.object();
        });
        on("ir_mgr", "ir_device_channel_get", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            ObjectNode channels = Json.object();
            device.channels.getOrDefault(Json.require(call.args, "ir_type").toUpperCase(), new LinkedHashMap<>())
                    .forEach(channels::put);
            // A device without favourite channels has no "channels" in the reply.
            return channels.isEmpty() ? Json.object() : (ObjectNode) Json.object().set("channels", channels);
        });
        on("ir_mgr", "ir_device_channel_add", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            device.channels.computeIfAbsent(Json.require(call.args, "ir_type").toUpperCase(), t -> new LinkedHashMap<>())
                    .put(Json.require(call.args, "channel"), call.args.path("channel_num").asInt());
            return Json.object();
        });
        on("ir_mgr", "ir_device_channel_del", call -> {
            SimDevice device = call.myDevice(Json.require(call.args, "sn"));
            Map<String, Integer> channels = device.channels.get(Json.require(call.args, "ir_type").toUpperCase());
            if (channels == null || channels.remove(Json.require(call.args, "channel")) == null) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            return Json.object();
        });
        on("ir_mgr", "ir_device_channel_set", call -> {
            SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
            String type = Json.require(call.args, "ir_type").toUpperCase();
            Integer number = device.channels.getOrDefault(type, new LinkedHashMap<>()).get(Json.require(call.args, "channel"));
            if (number == null) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            device.record(call.now, type + " channel " + call.text("channel") + " (" + number + ") sent");
            return Json.object();
        });
        on("ir_mgr", "ir_channel_list_get", call -> {
            call.me();
            if (!Catalogue.hasModel(Catalogue.libs(call.text("ir_type")), call.text("pp"), call.text("xh"))) {
                throw new RpcError(Json.OBJECT_NOT_FOUND);
            }
            ArrayNode stations = Json.array();
            Catalogue.STATIONS.forEach(stations::add);
            // hot_channel: the stations most devices keep as favourites of this remote type, the most kept first.
            Map<String, Integer> kept = new HashMap<>();
            state.devices.values().forEach(d -> d.channels.getOrDefault(call.text("ir_type").toUpperCase(),
                    new LinkedHashMap<>()).keySet().forEach(name -> kept.merge(name, 1, Integer::sum)));
            ArrayNode hot = Json.array();
            kept.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> hot.add(e.getKey()));
            return (ObjectNode) Json.object().<ObjectNode>set("channels", stations).set("hot_channel", hot);
        });
    }

    private ObjectNode setIrLib(Call call, Map<String, List<String>> libs, String prefix) {
        SimDevice device = online(call.myDevice(Json.require(call.args, "sn")));
        String brand = call.text("pp");
        String model = call.text("xh");
        if (!Catalogue.hasModel(libs, brand, model)) {
            throw new RpcError(Json.OBJECT_NOT_FOUND);
        }
        ObjectNode change = Json.object().put(prefix + "pp", brand).put(prefix + "xh", model);
        if ("ir_lib_".equals(prefix)) {
            change.put("ir_study", 0);
        }
        device.set(change, call.now, "cloud");
        state.changed(device);
        return Json.object();
    }
}
