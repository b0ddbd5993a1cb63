package standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Part of the stand-ins for the cloud JSON-RPC service and the LAN devices (not part of the app):
 * everything the stand-ins keep in memory — the devices (shared by the cloud and the LAN), the
 * users and their sessions, SMS pins, bindings, groups and share codes. Every access holds this
 * object's lock.
 */
final class CloudState {

    static final long PIN_MILLIS = 5 * 60_000;
    static final long SHARE_MILLIS = 10 * 60_000;

    final SecureRandom random = new SecureRandom();
    final Map<String, SimDevice> devices = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Pin> pins = new HashMap<>();
    /** The SMS gateway's outbox: phone → texts sent, newest last. */
    final Map<String, List<String>> outbox = new HashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<String, Share> shares = new HashMap<>();
    int nextUserId = 10001;
    int nextGroupId = 1;
    /** Told of every device whose status changed (the LAN simulator sends its status frame). */
    Consumer<SimDevice> changeListener = device -> { };
    /** Whether the devices send their LAN beacons and status frames (--no-lan-beacons, GET /standin/lan). */
    volatile boolean lanBeacons = true;

    static final class User {
        final String id;
        String phone;
        String passwordHash;
        String name;
        /** The guest's device UUID, or null for a phone account. */
        final String guestUuid;
        String lang = "";
        /** sn → binding, in binding order. */
        final Map<String, Binding> bindings = new LinkedHashMap<>();

        User(String id, String phone, String passwordHash, String guestUuid) {
            this.id = id;
            this.phone = phone;
            this.passwordHash = passwordHash;
            this.name = phone == null ? "" : phone;
            this.guestUuid = guestUuid;
        }
    }

    static final class Binding {
        String nickname;
        /** The device password this user knows (the app sends it back as p_w). */
        String password;
        /** The user who shared the device, or null. */
        final String sharedBy;

        Binding(String nickname, String password, String sharedBy) {
            this.nickname = nickname;
            this.password = password;
            this.sharedBy = sharedBy;
        }
    }

    static final class Pin {
        final String code;
        final long expires;

        Pin(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class Group {
        final int id;
        final String owner;
        String name;
        final int type;
        final int subtype;
        final List<String> devices = new ArrayList<>();
        final ObjectNode info;
        final List<com.fasterxml.jackson.databind.node.ArrayNode> smartCfg = new ArrayList<>();
        /** The program groups' periods, by "table/group" (smart_cfg_index/smart_cfg_dtl_index). */
        final Map<String, com.fasterxml.jackson.databind.node.ArrayNode> smartCfgDetail = new HashMap<>();

        Group(int id, String owner, String name, int type, int subtype) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.type = type;
            this.subtype = subtype;
            this.info = Catalogue.initialStatus(type);
        }
    }

    static final class Share {
        final String owner;
        final List<String> devices;
        final Integer groupId;
        final long expires;

        Share(String owner, List<String> devices, Integer groupId, long expires) {
            this.owner = owner;
            this.devices = devices;
            this.groupId = groupId;
            this.expires = expires;
        }
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder text = new StringBuilder();
        for (byte x : b) {
            text.append(String.format("%02x", x));
        }
        return text.toString();
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String phone, String passwordHash, String guestUuid) {
        User user = new User(String.valueOf(nextUserId++), phone, passwordHash, guestUuid);
        users.put(user.id, user);
        return user;
    }

    String newSession(User user) {
        String session = token(16);
        sessions.put(session, user.id);
        return session;
    }

    void dropUser(User user) {
        users.remove(user.id);
        sessions.values().removeIf(user.id::equals);
        groups.values().removeIf(group -> group.owner.equals(user.id));
    }

    void changed(SimDevice device) {
        changeListener.accept(device);
    }
}
