// Stand-in for the native matrix_sdk_ffi library: UniFFI contract, buffers, futures, and one account's
// client builder, client, encryption and notification settings, rooms (created, joined and previewed), spaces,
// room directory, users (searched, and those it blocked), members and messages (with their formatted bodies, reactions
// and polls, and the files sent), kept in memory per handle. Each
// client starts from rooms.tsv, which it finds beside this source through __FILE__ (build.sh compiles it under its
// absolute path), the rooms' members from members.tsv and their file messages from media.tsv beside it, whose
// files lie under media/.
// An account that recovery_keys.tsv beside it gives a recovery key has another device, a plain stand-in that verifies
// the account's new sessions, which start unverified; the same stand-in answers for another user's device when the
// account verifies that user.
// Each room keeps the account's read marker; the notification client answers for the events that pushes name (a room's
// ringing call notify events among them).
#define _GNU_SOURCE
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "../uniffi.h"

#ifndef UNIFFI_CONTRACT_VERSION
#define UNIFFI_CONTRACT_VERSION 30
#endif

typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

static RustBuffer rb_bytes(const void *bytes, uint64_t n) {
    RustBuffer b = rb_alloc(n);
    memcpy(b.data, bytes, n);
    return b;
}

static RustBuffer rb_string(const char *s) { return rb_bytes(s, strlen(s)); }

// Big-endian writer, the layout of the Kotlin converters.
static void put_i32(uint8_t *p, uint32_t v) { for (int i = 0; i < 4; i++) p[i] = v >> (24 - 8 * i); }

static RustBuffer rb_enum(int tag) {
    RustBuffer b = rb_alloc(4);
    put_i32(b.data, tag);
    return b;
}

static int take_enum(RustBuffer b) {
    int tag = b.len >= 4 ? (int)get_i32(b.data) : 0;
    free(b.data);
    return tag;
}

// Objects are reference-counted; a handle is the object's address. Calls consume the clone they get.
typedef struct Object { int refs; void (*drop)(struct Object *); } Object;

static uint64_t obj_new(void *o, void (*drop)(Object *)) {
    ((Object *)o)->refs = 1;
    ((Object *)o)->drop = drop;
    return (uint64_t)(uintptr_t)o;
}

static void *obj(uint64_t h) { return (void *)(uintptr_t)h; }

static uint64_t obj_clone(uint64_t h) {
    ((Object *)obj(h))->refs++;
    return h;
}

static void obj_release(uint64_t h) {
    Object *o = obj(h);
    if (o && --o->refs == 0) {
        if (o->drop) o->drop(o);
        free(o);
    }
}

BUFFER_FUNCTIONS(matrix_sdk_ffi)
BUFFER_FUNCTIONS(matrix_sdk_base)
BUFFER_FUNCTIONS(matrix_sdk_crypto)
BUFFER_FUNCTIONS(matrix_sdk_contentscanner)
BUFFER_FUNCTIONS(matrix_sdk_ui)
BUFFER_FUNCTIONS(ruma_events)

#define CONTRACT(component) uint32_t ffi_##component##_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
CONTRACT(matrix_sdk_contentscanner)
CONTRACT(matrix_sdk_crypto)
CONTRACT(matrix_sdk_sqlite)
CONTRACT(matrix_sdk_ui)
CONTRACT(ruma_events)

#define CHECKSUM(name, value) uint16_t uniffi_ruma_events_checksum_func_##name(void) { return value; }
CHECKSUM(ephemeral_room_event_type_from_string, 51810)
CHECKSUM(global_account_data_event_type_from_string, 52367)
CHECKSUM(message_like_event_type_from_string, 24196)
CHECKSUM(room_account_data_event_type_from_string, 53674)
CHECKSUM(state_event_type_from_string, 63281)
CHECKSUM(timeline_event_type_from_string, 30144)
CHECKSUM(to_device_event_type_from_string, 26044)

// Futures: the result is ready when the future is made, so each poll calls back with 0 (ready).
typedef struct {
    Object o;
    int8_t code, completed;
    RustBuffer error, rb;
    uint64_t u64;
    int8_t i8;
} Future;

static void future_drop(Object *o) {
    Future *f = (Future *)o;
    free(f->error.data);
    if (!f->completed) free(f->rb.data);
}

static Future *future_new(void) {
    Future *f = calloc(1, sizeof(Future));
    obj_new(f, future_drop);
    return f;
}

static uint64_t future_of(Future *f) { return (uint64_t)(uintptr_t)f; }

static uint64_t ready_i8(int v) { Future *f = future_new(); f->i8 = v; return future_of(f); }
static uint64_t ready_u64(uint64_t v) { Future *f = future_new(); f->u64 = v; return future_of(f); }
static uint64_t ready_rb(RustBuffer v) { Future *f = future_new(); f->rb = v; return future_of(f); }
static uint64_t ready_void(void) { return future_of(future_new()); }

// An error carries its message as raw UTF-8, as the error handlers of the bindings read it.
static uint64_t failed(const char *message) {
    Future *f = future_new();
    f->code = 1;
    f->error = rb_string(message);
    return future_of(f);
}

static Future *complete(uint64_t h, RustCallStatus *st) {
    Future *f = obj(h);
    f->completed = 1;
    if (f->code) {
        st->code = f->code;
        st->error_buf = f->error;
        f->error.data = NULL;
    }
    return f;
}

#define FUTURE_FAMILY(name, type, value) \
    void ffi_matrix_sdk_ffi_rust_future_poll_##name(uint64_t h, ContinuationCallback cb, uint64_t data) { cb(data, 0); } \
    type ffi_matrix_sdk_ffi_rust_future_complete_##name(uint64_t h, RustCallStatus *st) { return complete(h, st)->value; } \
    void ffi_matrix_sdk_ffi_rust_future_free_##name(uint64_t h) { obj_release(h); }
FUTURE_FAMILY(i8, int8_t, i8)
FUTURE_FAMILY(u64, uint64_t, u64)
FUTURE_FAMILY(rust_buffer, RustBuffer, rb)
void ffi_matrix_sdk_ffi_rust_future_poll_void(uint64_t h, ContinuationCallback cb, uint64_t data) { cb(data, 0); }
void ffi_matrix_sdk_ffi_rust_future_complete_void(uint64_t h, RustCallStatus *st) { complete(h, st); }
void ffi_matrix_sdk_ffi_rust_future_free_void(uint64_t h) { obj_release(h); }

// Random text for keys: each account gets its own.
static void random_text(char *out, int n, int group) {
    static const char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz0123456789";
    static uint64_t state;
    if (!state) state = (uint64_t)time(NULL) * 2654435761u + (uintptr_t)&state;
    int k = 0;
    for (int i = 0; i < n; i++) {
        state ^= state << 13; state ^= state >> 7; state ^= state << 17;
        if (group && i && i % group == 0) out[k++] = ' ';
        out[k++] = alphabet[state % (sizeof alphabet - 1)];
    }
    out[k] = 0;
}

// The client builder keeps its settings; each setter gives a new builder with one setting changed.
typedef struct {
    Object o;
    char *homeserver_url, *server_name, *proxy, *user_agent, *search_index_path;
    int auto_enable_backups, auto_enable_cross_signing, back_pagination, share_history, threads, in_memory;
    uint64_t session_delegate, sqlite_store;
} Builder;

static void builder_drop(Object *o) {
    Builder *b = (Builder *)o;
    free(b->homeserver_url); free(b->server_name); free(b->proxy); free(b->user_agent); free(b->search_index_path);
    if (b->session_delegate) obj_release(b->session_delegate);
    if (b->sqlite_store) obj_release(b->sqlite_store);
}

static char *dup(const char *s) { return s ? strdup(s) : NULL; }

static Builder *builder_from(uint64_t h) {
    Builder *old = obj(h), *b = malloc(sizeof(Builder));
    *b = *old;
    b->homeserver_url = dup(old->homeserver_url); b->server_name = dup(old->server_name);
    b->proxy = dup(old->proxy); b->user_agent = dup(old->user_agent); b->search_index_path = dup(old->search_index_path);
    if (b->session_delegate) obj_clone(b->session_delegate);
    if (b->sqlite_store) obj_clone(b->sqlite_store);
    obj_release(h);
    obj_new(b, builder_drop);
    return b;
}

uint64_t uniffi_matrix_sdk_ffi_constructor_clientbuilder_new(RustCallStatus *st) {
    return obj_new(calloc(1, sizeof(Builder)), builder_drop);
}

#define SET_FLAG(method, field) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_##method(uint64_t h, int8_t v, RustCallStatus *st) { \
        Builder *b = builder_from(h); b->field = v; return (uint64_t)(uintptr_t)b; }
SET_FLAG(auto_enable_backups, auto_enable_backups)
SET_FLAG(auto_enable_cross_signing, auto_enable_cross_signing)
SET_FLAG(enable_automatic_back_pagination, back_pagination)
SET_FLAG(enable_share_history_on_invite, share_history)

#define SET_STRING(method, field) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_##method(uint64_t h, RustBuffer v, RustCallStatus *st) { \
        Builder *b = builder_from(h); free(b->field); b->field = take_string(v); return (uint64_t)(uintptr_t)b; }
SET_STRING(homeserver_url, homeserver_url)
SET_STRING(server_name, server_name)
SET_STRING(proxy, proxy)
SET_STRING(user_agent, user_agent)

// Settings whose records carry nothing the stand-in reads: the buffer is taken and the builder renewed.
#define SET_RECORD(method) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_##method(uint64_t h, RustBuffer v, RustCallStatus *st) { \
        free(v.data); return (uint64_t)(uintptr_t)builder_from(h); }
SET_RECORD(cross_process_lock_config)
SET_RECORD(decryption_settings)
SET_RECORD(dm_room_definition)
SET_RECORD(request_config)
SET_RECORD(room_key_recipient_strategy)
SET_RECORD(sliding_sync_version_builder)

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(uint64_t h, RustBuffer v, RustCallStatus *st) {
    Builder *b = builder_from(h);
    char *s = take_string(v);
    char **field = strncmp(s, "http://", 7) == 0 || strncmp(s, "https://", 8) == 0 ? &b->homeserver_url : &b->server_name;
    free(*field);
    *field = s;
    return (uint64_t)(uintptr_t)b;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_in_memory_store(uint64_t h, RustCallStatus *st) {
    Builder *b = builder_from(h); b->in_memory = 1; return (uint64_t)(uintptr_t)b;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(uint64_t h, int8_t enabled, int8_t subscriptions, RustCallStatus *st) {
    Builder *b = builder_from(h); b->threads = enabled; return (uint64_t)(uintptr_t)b;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(uint64_t h, uint64_t delegate, RustCallStatus *st) {
    Builder *b = builder_from(h); b->session_delegate = delegate; return (uint64_t)(uintptr_t)b;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(uint64_t h, uint64_t store, RustCallStatus *st) {
    Builder *b = builder_from(h);
    if (b->sqlite_store) obj_release(b->sqlite_store);
    b->sqlite_store = store;
    return (uint64_t)(uintptr_t)b;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(uint64_t h, RustBuffer path, RustBuffer passphrase, RustCallStatus *st) {
    Builder *b = builder_from(h);
    free(b->search_index_path);
    b->search_index_path = take_string(path);
    free(passphrase.data);
    return (uint64_t)(uintptr_t)b;
}

struct Account;
static void account_free(struct Account *a);
static int has_other_device(void *client);

// The client is one account: its key backup, recovery and verification, and its push rules.
typedef struct Rule { char *room_id; int mode; struct Rule *next; } Rule;
typedef struct {
    Object o;
    char *homeserver;
    int backup, recovery, verified;
    char recovery_key[64], curve25519[48], ed25519[48];
    int default_mode[2][2], room_mention, invite_for_me, call, push_encrypted;
    Rule *rules;
    uint64_t delegate;
    int logged_out;
    struct Account *account;
} Client;

enum { ALL_MESSAGES = 1, MENTIONS_AND_KEYWORDS_ONLY = 2, MUTE = 3 };

static void client_drop(Object *o) {
    Client *c = (Client *)o;
    free(c->homeserver);
    for (Rule *r = c->rules, *next; r; r = next) { next = r->next; free(r->room_id); free(r); }
    account_free(c->account);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(uint64_t h) {
    Builder *b = obj(h);
    if (!b->homeserver_url && !b->server_name) {
        obj_release(h);
        return failed("no homeserver URL or server name was set");
    }
    Client *c = calloc(1, sizeof(Client));
    if (b->homeserver_url) {
        c->homeserver = strdup(b->homeserver_url);
    } else {
        c->homeserver = malloc(strlen(b->server_name) + 9);
        sprintf(c->homeserver, "https://%s", b->server_name);
    }
    c->backup = b->auto_enable_backups;
    random_text(c->curve25519, 43, 0);
    random_text(c->ed25519, 43, 0);
    for (int e = 0; e < 2; e++) {
        c->default_mode[e][0] = MENTIONS_AND_KEYWORDS_ONLY;
        c->default_mode[e][1] = ALL_MESSAGES;
    }
    c->room_mention = c->invite_for_me = c->call = c->push_encrypted = 1;
    obj_release(h);
    return ready_u64(obj_new(c, client_drop));
}

// Encryption and notification settings hold their client, whose state they read and change.
typedef struct { Object o; uint64_t client; } ClientPart;

static void part_drop(Object *o) { obj_release(((ClientPart *)o)->client); }

static uint64_t part_new(uint64_t client) {
    ClientPart *p = malloc(sizeof(ClientPart));
    p->client = obj_clone(client);
    return obj_new(p, part_drop);
}

// Takes the cloned handle of a part and gives its client, still held by the part.
static Client *client_of(uint64_t h) {
    Client *c = obj(((ClientPart *)obj(h))->client);
    obj_release(h);
    return c;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_encryption(uint64_t client, RustCallStatus *st) { return part_new(client); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(uint64_t client) { return ready_u64(part_new(client)); }

#define CLONE_FREE(name) \
    uint64_t uniffi_matrix_sdk_ffi_fn_clone_##name(uint64_t h, RustCallStatus *st) { return obj_clone(h); } \
    void uniffi_matrix_sdk_ffi_fn_free_##name(uint64_t h, RustCallStatus *st) { obj_release(h); }
CLONE_FREE(clientbuilder)
CLONE_FREE(encryption)
CLONE_FREE(notificationsettings)
CLONE_FREE(roomdirectorysearch)
CLONE_FREE(sqlitestorebuilder)
CLONE_FREE(widgetdriver)
CLONE_FREE(taskhandle)

/* The stand-in runs no background task behind a handle, so a cancel has nothing to stop. */
void uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(uint64_t h, RustCallStatus *st) {}

static RustBuffer optional_string(const char *s) {
    size_t n = strlen(s);
    RustBuffer b = rb_alloc(5 + n);
    b.data[0] = 1;
    put_i32(b.data + 1, n);
    memcpy(b.data + 5, s, n);
    return b;
}

// Logging out ends the account's session: the server then refuses the calls below.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_logout(uint64_t client) {
    Client *c = obj(client);
    if (c->logged_out) return failed("the client is logged out");
    c->logged_out = 1;
    return ready_void();
}

// The account's stores are kept in memory, which leaves nothing to vacuum; a logged-out client is refused.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(uint64_t client) {
    if (((Client *)obj(client))->logged_out) return failed("the client is logged out");
    return ready_void();
}

#define ENCRYPTION(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_##method
ENCRYPTION(backup_exists_on_server)(uint64_t h) { return ready_i8(client_of(h)->backup); }
ENCRYPTION(curve25519_key)(uint64_t h) { return ready_rb(optional_string(client_of(h)->curve25519)); }
ENCRYPTION(ed25519_key)(uint64_t h) { return ready_rb(optional_string(client_of(h)->ed25519)); }
ENCRYPTION(has_devices_to_verify_against)(uint64_t h) {
    return ready_i8(has_other_device(client_of(h)));
}
ENCRYPTION(is_last_device)(uint64_t h) { client_of(h); return ready_i8(1); }
ENCRYPTION(wait_for_e2ee_initialization_tasks)(uint64_t h) { client_of(h); return ready_void(); }
ENCRYPTION(reset_identity)(uint64_t h) { client_of(h); return ready_u64(obj_new(calloc(1, sizeof(Object)), NULL)); }

ENCRYPTION(enable_backups)(uint64_t h) {
    client_of(h)->backup = 1;
    return ready_void();
}

ENCRYPTION(disable_recovery)(uint64_t h) {
    Client *c = client_of(h);
    c->recovery = c->backup = 0;
    c->recovery_key[0] = 0;
    return ready_void();
}

static uint64_t new_recovery_key(Client *c) {
    random_text(c->recovery_key, 48, 4);
    c->recovery = c->backup = c->verified = 1;
    return ready_rb(rb_string(c->recovery_key));
}

ENCRYPTION(enable_recovery)(uint64_t h, int8_t wait_for_backups, RustBuffer passphrase, uint64_t listener) {
    free(passphrase.data);
    return new_recovery_key(client_of(h));
}

ENCRYPTION(reset_recovery_key)(uint64_t h) { return new_recovery_key(client_of(h)); }

// Whether [a] and [b] are the same recovery key: its characters, whatever spaces (or none) group them.
static int same_key(const char *a, const char *b) {
    for (;; a++, b++) {
        while (*a == ' ') a++;
        while (*b == ' ') b++;
        if (*a != *b) return 0;
        if (!*a) return 1;
    }
}

ENCRYPTION(recover_and_fix_backup)(uint64_t h, RustBuffer key) {
    Client *c = client_of(h);
    char *given = take_string(key);
    int right = c->recovery && same_key(given, c->recovery_key);
    free(given);
    if (!right) return failed("the recovery key is not the key of this account");
    c->backup = c->verified = 1;
    return ready_void();
}

ENCRYPTION(import_secrets_bundle)(uint64_t h, uint64_t bundle) {
    client_of(h)->verified = 1;
    obj_release(bundle);
    return ready_void();
}

ENCRYPTION(wait_for_backup_upload_steady_state)(uint64_t h, RustBuffer listener) {
    free(listener.data);
    return client_of(h)->backup ? ready_void() : failed("key backup is disabled");
}

// BackupState and RecoveryState: 1 disabled, 2 enabled; VerificationState: 1 unverified, 2 verified.
RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(uint64_t h, RustCallStatus *st) { return rb_enum(client_of(h)->backup + 1); }
RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(uint64_t h, RustCallStatus *st) { return rb_enum(client_of(h)->recovery + 1); }
RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(uint64_t h, RustCallStatus *st) { return rb_enum(client_of(h)->verified + 1); }

#define LISTENER(method) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_##method(uint64_t h, uint64_t listener, RustCallStatus *st) { \
        client_of(h); return obj_new(calloc(1, sizeof(Object)), NULL); }
LISTENER(backup_state_listener)
LISTENER(recovery_state_listener)
LISTENER(verification_state_listener)

static Rule **find_rule(Client *c, const char *room_id) {
    Rule **r = &c->rules;
    while (*r && strcmp((*r)->room_id, room_id) != 0) r = &(*r)->next;
    return r;
}

static void set_rule(Client *c, char *room_id, int mode) {
    Rule **r = find_rule(c, room_id);
    if (*r) {
        (*r)->mode = mode;
        free(room_id);
    } else {
        *r = calloc(1, sizeof(Rule));
        (*r)->room_id = room_id;
        (*r)->mode = mode;
    }
}

static void remove_rule(Client *c, const char *room_id) {
    Rule **r = find_rule(c, room_id), *gone = *r;
    if (!gone) return;
    *r = gone->next;
    free(gone->room_id);
    free(gone);
}

// The room ids that have a rule of their own, as a sequence of strings.
static RustBuffer rule_room_ids(Client *c, int wanted) {
    uint64_t size = 4;
    int count = 0;
    for (Rule *r = c->rules; r && wanted; r = r->next, count++) size += 4 + strlen(r->room_id);
    RustBuffer b = rb_alloc(size);
    put_i32(b.data, count);
    uint8_t *p = b.data + 4;
    for (Rule *r = c->rules; r && wanted; r = r->next) {
        size_t n = strlen(r->room_id);
        put_i32(p, n);
        memcpy(p + 4, r->room_id, n);
        p += 4 + n;
    }
    return b;
}

#define NOTIFICATIONS(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationsettings_##method
NOTIFICATIONS(can_push_encrypted_event_to_device)(uint64_t h) { return ready_i8(client_of(h)->push_encrypted); }
NOTIFICATIONS(is_call_enabled)(uint64_t h) { return ready_i8(client_of(h)->call); }
NOTIFICATIONS(is_invite_for_me_enabled)(uint64_t h) { return ready_i8(client_of(h)->invite_for_me); }
NOTIFICATIONS(is_room_mention_enabled)(uint64_t h) { return ready_i8(client_of(h)->room_mention); }
NOTIFICATIONS(set_invite_for_me_enabled)(uint64_t h, int8_t v) { client_of(h)->invite_for_me = v; return ready_void(); }
NOTIFICATIONS(set_room_mention_enabled)(uint64_t h, int8_t v) { client_of(h)->room_mention = v; return ready_void(); }
NOTIFICATIONS(get_raw_push_rules)(uint64_t h) { return ready_rb(rule_room_ids(client_of(h), 1)); }

NOTIFICATIONS(get_default_room_notification_mode)(uint64_t h, int8_t encrypted, int8_t one_to_one) {
    return ready_rb(rb_enum(client_of(h)->default_mode[!!encrypted][!!one_to_one]));
}

NOTIFICATIONS(set_default_room_notification_mode)(uint64_t h, int8_t encrypted, int8_t one_to_one, RustBuffer mode) {
    client_of(h)->default_mode[!!encrypted][!!one_to_one] = take_enum(mode);
    return ready_void();
}

NOTIFICATIONS(get_room_notification_settings)(uint64_t h, RustBuffer room, int8_t encrypted, int8_t one_to_one) {
    Client *c = client_of(h);
    char *room_id = take_string(room);
    Rule *r = *find_rule(c, room_id);
    free(room_id);
    RustBuffer b = rb_alloc(5);
    put_i32(b.data, r ? r->mode : c->default_mode[!!encrypted][!!one_to_one]);
    b.data[4] = !r;
    return ready_rb(b);
}

NOTIFICATIONS(set_room_notification_mode)(uint64_t h, RustBuffer room, RustBuffer mode) {
    Client *c = client_of(h);
    set_rule(c, take_string(room), take_enum(mode));
    return ready_void();
}

NOTIFICATIONS(restore_default_room_notification_mode)(uint64_t h, RustBuffer room) {
    char *room_id = take_string(room);
    remove_rule(client_of(h), room_id);
    free(room_id);
    return ready_void();
}

// Drops a mute rule; where the default mode then still mutes the room, the room gets all messages.
NOTIFICATIONS(unmute_room)(uint64_t h, RustBuffer room, int8_t encrypted, int8_t one_to_one) {
    Client *c = client_of(h);
    char *room_id = take_string(room);
    Rule *r = *find_rule(c, room_id);
    if (r && r->mode == MUTE) remove_rule(c, room_id);
    if (!*find_rule(c, room_id) && c->default_mode[!!encrypted][!!one_to_one] == MUTE) {
        set_rule(c, room_id, ALL_MESSAGES);
    } else {
        free(room_id);
    }
    return ready_void();
}

// Every rule of the stand-in is enabled: a filter asking for disabled rules finds none.
NOTIFICATIONS(get_rooms_with_user_defined_rules)(uint64_t h, RustBuffer enabled) {
    int wanted = !(enabled.len == 2 && enabled.data[0] && !enabled.data[1]);
    free(enabled.data);
    return ready_rb(rule_room_ids(client_of(h), wanted));
}

void uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_delegate(uint64_t h, RustBuffer delegate, RustCallStatus *st) {
    Client *c = client_of(h);
    c->delegate = delegate.len == 9 ? (uint64_t)get_i32(delegate.data + 1) << 32 | get_i32(delegate.data + 5) : 0;
    free(delegate.data);
}

// ruma_events: private strings are plain objects; event types compare and hash by their bytes.
uint64_t uniffi_ruma_events_fn_clone_privatestring(uint64_t h, RustCallStatus *st) { return obj_clone(h); }
void uniffi_ruma_events_fn_free_privatestring(uint64_t h, RustCallStatus *st) { obj_release(h); }

static int8_t bytes_equal(RustBuffer a, RustBuffer b) {
    int8_t equal = a.len == b.len && memcmp(a.data, b.data, a.len) == 0;
    free(a.data);
    free(b.data);
    return equal;
}

static int64_t bytes_hash(RustBuffer a) {
    uint64_t hash = 14695981039346656037u;
    for (uint64_t i = 0; i < a.len; i++) hash = (hash ^ a.data[i]) * 1099511628211u;
    free(a.data);
    return (int64_t)hash;
}

// Message-like and state event types travel as their type string; its text is their display.
static RustBuffer string_display(RustBuffer a) {
    RustBuffer b = rb_bytes(a.data + 4, a.len - 4);
    free(a.data);
    return b;
}

// Timeline event types travel as their variant number, which is their display.
static RustBuffer tag_display(RustBuffer a) {
    char text[16];
    snprintf(text, sizeof text, "%u", get_i32(a.data));
    free(a.data);
    return rb_string(text);
}

#define EVENT_TYPE(name, display) \
    RustBuffer uniffi_ruma_events_fn_method_##name##_uniffi_trait_display(RustBuffer a, RustCallStatus *st) { return display(a); } \
    int8_t uniffi_ruma_events_fn_method_##name##_uniffi_trait_eq_eq(RustBuffer a, RustBuffer b, RustCallStatus *st) { return bytes_equal(a, b); } \
    int64_t uniffi_ruma_events_fn_method_##name##_uniffi_trait_hash(RustBuffer a, RustCallStatus *st) { return bytes_hash(a); }
EVENT_TYPE(messagelikeeventtype, string_display)
EVENT_TYPE(stateeventtype, string_display)
EVENT_TYPE(timelineeventtype, tag_display)

// The account's rooms, as the stand-in's server keeps them for each client: read from rooms.tsv when the
// client first needs them. Leaving a room or declining an invite drops it from the account's rooms; the
// server still knows it, so its alias resolves and the directory lists it.
enum { INVITED = 1, JOINED = 2, LEFT = 3 };

// A listener is a foreign callback interface: its handle and the vtable its kind registered.
typedef struct {
    void (*on_update)(uint64_t handle, RustBuffer update, void *out_return, RustCallStatus *st);
    void (*free)(uint64_t handle);
} VTable;
typedef struct Listener { uint64_t handle; const VTable *vtable; struct Listener *next; } Listener;

// A message's media, for a file message: its type, its url (mxc://example.org/ and its file under media/) and blur hash;
// a sent file's caption and content (data, else the file under media/), whether it is a voice message and its duration (ms).
typedef struct Media { char *mime, *url, *blur_hash; uint64_t size;
    char *caption; uint8_t *data; int voice; uint64_t duration; } Media;

// A message; html is its formatted body (HTML), where it was sent with one; reply_to the id of the message it replies to.
typedef struct Message { char *id, *sender, *body; uint64_t time; struct Message *next; Media *media;
    char *html; struct Reaction *reactions; struct Poll *poll; char *reply_to; } Message;

// A member of a room: user id, display name, membership (joined or invited) and power level.
typedef struct Member { char *user_id, *name; int membership; int64_t power; struct Member *next; } Member;

typedef struct RoomData {
    char *id, *name, *alias, *children, *creator, *inviter;
    char *topic;
    Member *members;
    int64_t levels[6];
    int membership, is_space, has_call, reports, is_direct;
    Message *messages, *read;
    Message *rings;
    Listener *listeners;
    struct RoomData *next;
    struct Share *shares;
    Listener *share_listeners;
} RoomData;

struct Account { RoomData *rooms; char *user_id, *ignored; int events;
    char *violations, *verified; };

// Serialises into a growing buffer, in the big-endian layout of the Kotlin converters.
typedef struct { uint8_t *data; uint64_t len, cap; } Writer;

static void w_bytes(Writer *w, const void *p, uint64_t n) {
    if (w->len + n > w->cap) w->data = realloc(w->data, w->cap = 2 * (w->len + n));
    memcpy(w->data + w->len, p, n);
    w->len += n;
}

static void w_i32(Writer *w, uint32_t v) { uint8_t b[4]; put_i32(b, v); w_bytes(w, b, 4); }
static void w_u64(Writer *w, uint64_t v) { w_i32(w, v >> 32); w_i32(w, (uint32_t)v); }
static void w_i8(Writer *w, uint8_t v) { w_bytes(w, &v, 1); }
static void w_string(Writer *w, const char *s) { w_i32(w, strlen(s)); w_bytes(w, s, strlen(s)); }
static void w_optional(Writer *w, const char *s) { w_i8(w, s != NULL); if (s) w_string(w, s); }
static RustBuffer w_buffer(Writer *w) { RustBuffer b = {w->cap, w->len, w->data ? w->data : malloc(1)}; return b; }

// An optional string argument: a 0 byte, or 1, its length and its bytes.
static char *take_optional_string(RustBuffer b) {
    char *s = b.len && b.data[0] ? strndup((char *)b.data + 5, get_i32(b.data + 1)) : NULL;
    free(b.data);
    return s;
}

static uint64_t now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (uint64_t)t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

// Takes the sender and body; the message gets the account's next event id.
static void append_message(struct Account *a, RoomData *r, char *sender, uint64_t time, char *body) {
    Message *m = calloc(1, sizeof(Message)), **tail = &r->messages;
    while (*tail) tail = &(*tail)->next;
    *tail = m;
    m->id = malloc(16);
    snprintf(m->id, 16, "$%d", ++a->events);
    m->sender = sender;
    m->time = time;
    m->body = body;
}

// One field of a tab-separated line; "-" is none.
static char *field(char **line) {
    char *f = strsep(line, "\t\n");
    return f && *f && strcmp(f, "-") ? strdup(f) : NULL;
}

static int is(char *f, const char *value) {
    int equal = f && strcmp(f, value) == 0;
    free(f);
    return equal;
}

static void load_members(struct Account *a);
static void free_members(Member *m);
static void load_media(struct Account *a);
static void load_shares(struct Account *a);
static void free_shares(struct Share *s);
static void w_media(Writer *w, const Media *media);
static void w_reactions_and_poll(Writer *w, const Message *m);
static void free_reactions_and_poll(Message *m);
static Member **find_member(RoomData *r, const char *user_id);
static void add_member(RoomData *r, char *user_id, char *name, int membership, int64_t power);
static const int64_t default_levels[6];
static void load_ring(struct Account *a, char *line);

// A comma-separated list of ids (a space's children, the account's blocked users): whether it holds one, and
// adding or removing one.
static int list_has(const char *list, const char *id) {
    size_t n = strlen(id);
    for (const char *p = list; p && *p; p = strchr(p, ',') ? strchr(p, ',') + 1 : NULL)
        if (strncmp(p, id, n) == 0 && (p[n] == ',' || p[n] == 0)) return 1;
    return 0;
}

static void list_add(char **list, const char *id) {
    if (list_has(*list, id)) return;
    size_t n = *list ? strlen(*list) : 0;
    *list = realloc(*list, n + strlen(id) + 2);
    sprintf(*list + n, "%s%s", n ? "," : "", id);
}

static void list_remove(char **list, const char *id) {
    char *old = *list, *rest = old, *item;
    *list = NULL;
    while (rest && (item = strsep(&rest, ","))) if (*item && strcmp(item, id) != 0) list_add(list, item);
    free(old);
}

static struct Account *account(Client *c) {
    if (c->account) return c->account;
    struct Account *a = c->account = calloc(1, sizeof(struct Account));
    char path[4096], line[4096];
    snprintf(path, sizeof path, "%.*srooms.tsv", (int)(strrchr(__FILE__, '/') + 1 - __FILE__), __FILE__);
    FILE *f = fopen(path, "r");
    if (!f) {
        fprintf(stderr, "matrix_sdk_ffi stand-in: cannot read %s\n", path);
        return a;
    }
    RoomData **tail = &a->rooms;
    while (fgets(line, sizeof line, f)) {
        if (line[0] == '#' || line[0] == '\n') continue;
        if (line[0] == '@') {
            line[strcspn(line, "\t\n")] = 0;
            list_add(&a->ignored, line);
            continue;
        }
        if (line[0] == '$') {
            load_ring(a, line);
            continue;
        }
        char *p = line;
        RoomData *r = *tail = calloc(1, sizeof(RoomData));
        tail = &r->next;
        r->id = field(&p);
        r->name = field(&p);
        r->alias = field(&p);
        char *membership = field(&p);
        r->membership = !membership ? JOINED : strcmp(membership, "invited") == 0 ? INVITED : strcmp(membership, "left") == 0 ? LEFT : JOINED;
        free(membership);
        r->is_space = is(field(&p), "space");
        r->children = field(&p);
        char *sender = field(&p), *time = field(&p), *body = field(&p);
        if (body) append_message(a, r, sender, strtoull(time, NULL, 10), body);
        else free(sender);
        free(time);
        r->creator = field(&p);
        r->inviter = field(&p);
        r->has_call = is(field(&p), "call");
    }
    fclose(f);
    load_members(a);
    load_media(a);
    load_shares(a);
    return a;
}

// Subscriptions of listeners hold their owner (timeline or search), and so the account, until freed.
static void account_free(struct Account *a) {
    if (!a) return;
    for (RoomData *r = a->rooms, *next; r; r = next) {
        next = r->next;
        for (Message *m = r->messages, *after; m; m = after) {
            after = m->next;
            if (m->media) { free(m->media->caption); free(m->media->data); }
            if (m->media) { free(m->media->mime); free(m->media->url); free(m->media->blur_hash); free(m->media); }
            free(m->html); free(m->reply_to);
            free_reactions_and_poll(m);
            free(m->id); free(m->sender); free(m->body); free(m);
        }
        for (Message *m = r->rings, *after; m; m = after) {
            after = m->next;
            free(m->id); free(m->sender); free(m);
        }
        free_members(r->members);
        free_shares(r->shares);
        free(r->topic);
        free(r->id); free(r->name); free(r->alias); free(r->children); free(r->creator); free(r->inviter); free(r);
    }
    free(a->user_id);
    free(a->ignored);
    free(a->violations);
    free(a->verified);
    free(a);
}

static RoomData *find_room(struct Account *a, const char *id) {
    RoomData *r = a->rooms;
    while (r && strcmp(r->id, id) != 0) r = r->next;
    return r;
}

// Each listener gets its own buffer of the update, which the foreign side frees.
static void notify(Listener *l, RustBuffer (*update)(const void *), const void *of) {
    for (Listener *next; l; l = next) {
        next = l->next;
        RustCallStatus st = {0};
        l->vtable->on_update(l->handle, update(of), NULL, &st);
    }
}

// A subscription is the task handle of a listener: freeing it removes the listener and frees its handle.
typedef struct { Object o; uint64_t owner; Listener **list, *listener; } Subscription;

static void subscription_drop(Object *o) {
    Subscription *s = (Subscription *)o;
    Listener **l = s->list;
    while (*l != s->listener) l = &(*l)->next;
    *l = s->listener->next;
    s->listener->vtable->free(s->listener->handle);
    free(s->listener);
    obj_release(s->owner);
}

// Takes the owner's clone; the listener first gets the current state.
static uint64_t subscribe(uint64_t owner, Listener **list, const VTable *vtable, uint64_t handle, RustBuffer (*update)(const void *), const void *of) {
    Subscription *s = calloc(1, sizeof(Subscription));
    s->owner = owner;
    s->list = list;
    s->listener = malloc(sizeof(Listener));
    *s->listener = (Listener){handle, vtable, NULL};
    notify(s->listener, update, of);
    s->listener->next = *list;
    *list = s->listener;
    return obj_new(s, subscription_drop);
}

static const VTable *timeline_vtable, *directory_vtable;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(const VTable *v) { timeline_vtable = v; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(const VTable *v) { directory_vtable = v; }

// The recovery key of [user_id] as recovery_keys.tsv beside this source gives it (user id, key; one account a line), into
// [key]; 0 where the account has none. An account with a key has signed in elsewhere: its other device.
static int data_recovery_key(const char *user_id, char key[64]) {
    char path[4096], line[4096];
    snprintf(path, sizeof path, "%.*srecovery_keys.tsv", (int)(strrchr(__FILE__, '/') + 1 - __FILE__), __FILE__);
    FILE *f = fopen(path, "r");
    int found = 0;
    while (f && !found && fgets(line, sizeof line, f)) {
        char *p = line, *user = strsep(&p, "\t");
        if (line[0] != '#' && p && user_id && strcmp(user, user_id) == 0) found = snprintf(key, 64, "%s", strsep(&p, "\t\n")) > 0;
    }
    if (f) fclose(f);
    return found;
}

static int has_other_device(void *client) {
    char key[64];
    struct Account *a = ((Client *)client)->account;
    return a && data_recovery_key(a->user_id, key);
}

// The stand-in's server takes any password; the user id is the sender of the account's messages. A new session of an
// account with a recovery key starts unverified; any other account's only session is verified.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_login(uint64_t client, RustBuffer username, RustBuffer password) {
    struct Account *a = account(obj(client));
    free(password.data);
    free(a->user_id);
    a->user_id = take_string(username);
    Client *c = obj(client);
    c->recovery = data_recovery_key(a->user_id, c->recovery_key);
    c->backup |= c->recovery;
    c->verified = !c->recovery;
    return ready_void();
}

static int is_alias(const char *a) { return a[0] == '#' && strchr(a + 1, ':') && a[1] != ':'; }

// Rooms, timelines and space room lists are parts of a client that name one of its rooms.
typedef struct { Object o; uint64_t client; RoomData *room; } RoomPart;

static uint64_t room_part_new(uint64_t client, RoomData *r) {
    RoomPart *p = malloc(sizeof(RoomPart));
    p->client = obj_clone(client);
    p->room = r;
    return obj_new(p, part_drop);
}

// Takes the cloned handle of a part and gives its room, still held by the part.
static RoomData *room_of(uint64_t h) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    obj_release(h);
    return r;
}

// The account's rooms, a sequence of room handles.
RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_rooms(uint64_t client, RustCallStatus *st) {
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    for (RoomData *r = account(obj(client))->rooms; r; r = r->next)
        if (r->membership != LEFT) { w_u64(&w, room_part_new(client, r)); n++; }
    put_i32(w.data, n);
    return w_buffer(&w);
}

#define ROOM(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_room_##method
ROOM(join)(uint64_t h) { room_of(h)->membership = JOINED; return ready_void(); }
ROOM(leave)(uint64_t h) { room_of(h)->membership = LEFT; return ready_void(); }

static uint64_t unread_messages(struct Account *a, RoomData *r);

ROOM(room_info)(uint64_t h) {
    struct Account *a = ((Client *)obj(((RoomPart *)obj(h))->client))->account;
    RoomData *r = room_of(h);
    Writer w = {0};
    w_string(&w, r->id);
    w_optional(&w, r->name);
    w_optional(&w, r->alias);
    w_i32(&w, r->membership);
    w_i8(&w, r->is_space);
    w_optional(&w, r->creator);
    uint64_t invited = 0;
    for (Member *m = r->members; m; m = m->next) invited += m->membership == INVITED;
    w_u64(&w, invited);
    w_optional(&w, r->inviter);
    w_i8(&w, r->has_call);
    w_optional(&w, r->topic);
    w_i8(&w, r->is_direct);
    w_u64(&w, unread_messages(a, r));
    return ready_rb(w_buffer(&w));
}

// A room's creator may give it another alias, one that no other room of the server has.
ROOM(update_canonical_alias)(uint64_t h, RustBuffer alias) {
    RoomPart *p = obj(h);
    struct Account *a = account(obj(p->client));
    char *given = take_string(alias);
    RoomData *r = p->room, *other = a->rooms;
    while (other && !(other != r && other->alias && strcmp(other->alias, given) == 0)) other = other->next;
    const char *refusal = !is_alias(given) ? "the room alias is not of the form #localpart:server"
        : other ? "another room has this alias"
        : !r->creator || !a->user_id || strcmp(r->creator, a->user_id) != 0 ? "the account may not change this room's alias" : NULL;
    obj_release(h);
    if (refusal) {
        free(given);
        return failed(refusal);
    }
    free(r->alias);
    r->alias = given;
    return ready_void();
}

ROOM(timeline)(uint64_t h) {
    RoomPart *p = obj(h);
    uint64_t timeline = room_part_new(p->client, p->room);
    obj_release(h);
    return ready_u64(timeline);
}

// A timeline's update: one diff, Reset with every message (id, sender, time, body, media, formatted body, reactions and
// poll, the id of the message it replies to).
static RustBuffer timeline_reset(const void *of) {
    Writer w = {0};
    int n = 0;
    w_i32(&w, 1);
    w_i32(&w, 1);
    w_i32(&w, 0);
    for (Message *m = ((const RoomData *)of)->messages; m; m = m->next, n++) {
        w_string(&w, m->id);
        w_string(&w, m->sender);
        w_u64(&w, m->time);
        w_string(&w, m->body);
        w_media(&w, m->media);
        w_optional(&w, m->html);
        w_reactions_and_poll(&w, m);
        w_optional(&w, m->reply_to);
    }
    put_i32(w.data + 8, n);
    return w_buffer(&w);
}

#define TIMELINE(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_##method
TIMELINE(add_listener)(uint64_t h, uint64_t listener) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    return ready_u64(subscribe(h, &r->listeners, timeline_vtable, listener, timeline_reset, r));
}

// A message of the account, in reply to the message with the id reply_to where one is given.
TIMELINE(send)(uint64_t h, RustBuffer body, RustBuffer html_body, RustBuffer reply_to) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    struct Account *a = client_of(h)->account;
    char *text = take_string(body), *html = take_optional_string(html_body), *replied = take_optional_string(reply_to);
    if (!a->user_id) {
        free(text);
        free(html);
        free(replied);
        return failed("the client is not logged in");
    }
    append_message(a, r, strdup(a->user_id), now_ms(), text);
    Message *sent = r->messages;
    while (sent->next) sent = sent->next;
    sent->html = html;
    sent->reply_to = replied;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// An edit replaces the message's body and formatted body.
TIMELINE(edit)(uint64_t h, RustBuffer event_id, RustBuffer new_body, RustBuffer new_html_body) {
    RoomData *r = room_of(h);
    char *id = take_string(event_id), *text = take_string(new_body), *html = take_optional_string(new_html_body);
    Message *m = r->messages;
    while (m && strcmp(m->id, id) != 0) m = m->next;
    free(id);
    if (!m) {
        free(text);
        free(html);
        return failed("the room has no message with this id");
    }
    free(m->body);
    m->body = text;
    free(m->html);
    m->html = html;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_space_service(uint64_t client, RustCallStatus *st) { return part_new(client); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(uint64_t h, RustBuffer space_id) {
    uint64_t client = ((ClientPart *)obj(h))->client;
    char *id = take_string(space_id);
    RoomData *r = find_room(account(obj(client)), id);
    free(id);
    uint64_t list = r && r->is_space ? room_part_new(client, r) : 0;
    obj_release(h);
    return list ? ready_u64(list) : failed("no space of the account has this id");
}

// A space's children, as SpaceRoom records: id and name (none for a room the account doesn't know).
RustBuffer uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(uint64_t h, RustCallStatus *st) {
    RoomPart *p = obj(h);
    struct Account *a = account(obj(p->client));
    char *children = strdup(p->room->children ? p->room->children : ""), *rest = children, *id;
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    while ((id = strsep(&rest, ","))) {
        if (!*id) continue;
        RoomData *child = find_room(a, id);
        w_string(&w, id);
        w_optional(&w, child ? child->name : NULL);
        n++;
    }
    put_i32(w.data, n);
    free(children);
    obj_release(h);
    return w_buffer(&w);
}

// Only the space's creator may take a room out of it.
uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(uint64_t h, RustBuffer child_id, RustBuffer space_id) {
    struct Account *a = account(obj(((ClientPart *)obj(h))->client));
    char *child = take_string(child_id), *id = take_string(space_id);
    RoomData *r = find_room(a, id);
    const char *refusal = !r || !r->is_space ? "no space of the account has this id"
        : !r->creator || !a->user_id || strcmp(r->creator, a->user_id) != 0 ? "the account may not edit this space"
        : !list_has(r->children, child) ? "the room is not in this space" : NULL;
    if (!refusal) list_remove(&r->children, child);
    free(child);
    free(id);
    obj_release(h);
    return refusal ? failed(refusal) : ready_void();
}

// Only the space's creator may put a room in it: a room of the server that the space does not hold yet.
uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(uint64_t h, RustBuffer child_id, RustBuffer space_id) {
    struct Account *a = account(obj(((ClientPart *)obj(h))->client));
    char *child = take_string(child_id), *id = take_string(space_id);
    RoomData *r = find_room(a, id);
    const char *refusal = !r || !r->is_space ? "no space of the account has this id"
        : !r->creator || !a->user_id || strcmp(r->creator, a->user_id) != 0 ? "the account may not edit this space"
        : !find_room(a, child) ? "the server has no room of this id"
        : list_has(r->children, child) ? "the room is in this space already" : NULL;
    if (!refusal) list_add(&r->children, child);
    free(child);
    free(id);
    obj_release(h);
    return refusal ? failed(refusal) : ready_void();
}

// The users the account has blocked (ignored), as a sequence of their ids.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(uint64_t client) {
    char *ignored = account(obj(client))->ignored, *list = strdup(ignored ? ignored : ""), *rest = list, *id;
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    while ((id = strsep(&rest, ","))) if (*id) { w_string(&w, id); n++; }
    put_i32(w.data, n);
    free(list);
    return ready_rb(w_buffer(&w));
}

// Blocking (ignoring) a user drops the invites they sent the account, and keeps them out of its user searches.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(uint64_t client, RustBuffer user_id) {
    struct Account *a = account(obj(client));
    char *id = take_string(user_id);
    for (RoomData *r = a->rooms; r; r = r->next)
        if (r->membership == INVITED && r->inviter && strcmp(r->inviter, id) == 0) r->membership = LEFT;
    list_add(&a->ignored, id);
    free(id);
    return ready_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(uint64_t client, RustBuffer user_id) {
    struct Account *a = account(obj(client));
    char *id = take_string(user_id);
    int blocked = list_has(a->ignored, id);
    if (blocked) list_remove(&a->ignored, id);
    free(id);
    return blocked ? ready_void() : failed("the account has not blocked this user");
}

// An alias that one of the server's rooms carries resolves to the room and the alias's server.

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(uint64_t client, RustBuffer alias) {
    Client *c = obj(client);
    char *given = take_string(alias);
    int valid = is_alias(given);
    RoomData *r = account(c)->rooms;
    while (r && !(r->alias && strcmp(r->alias, given) == 0)) r = r->next;
    free(given);
    if (c->logged_out) return failed("the client is logged out");
    if (!valid) return failed("the room alias is not of the form #localpart:server");
    Writer w = {0};
    w_i8(&w, r != NULL);
    if (r) {
        w_string(&w, r->id);
        w_i32(&w, 1);
        w_string(&w, strchr(r->alias, ':') + 1);
    }
    return ready_rb(w_buffer(&w));
}

// The directory lists the server's rooms that publish an alias. A search holds its client, the filter (matched
// in any case against name and alias), the batch size, and how many matching rooms its pages have loaded.
typedef struct { ClientPart part; char *filter; uint32_t batch, loaded; Listener *listeners; } Search;

static void search_drop(Object *o) {
    free(((Search *)o)->filter);
    part_drop(o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(uint64_t client, RustCallStatus *st) {
    Search *s = calloc(1, sizeof(Search));
    s->part.client = obj_clone(client);
    s->batch = 20;
    return obj_new(s, search_drop);
}

static int listed(const RoomData *r, const char *filter) {
    return r->alias && (!filter || strcasestr(r->alias, filter) || (r->name && strcasestr(r->name, filter)));
}

// The results' update: one Reset with the loaded rooms (id, name, alias).
static RustBuffer directory_reset(const void *of) {
    const Search *s = of;
    Writer w = {0};
    uint32_t n = 0;
    w_i32(&w, 1);
    w_i32(&w, 1);
    w_i32(&w, 0);
    for (RoomData *r = account(obj(s->part.client))->rooms; r && n < s->loaded; r = r->next) {
        if (!listed(r, s->filter)) continue;
        w_string(&w, r->id);
        w_optional(&w, r->name);
        w_optional(&w, r->alias);
        n++;
    }
    put_i32(w.data + 8, n);
    return w_buffer(&w);
}

// Loads the next page, up to a batch more of the matching rooms, and takes the search's clone.
static uint64_t next_page(uint64_t h) {
    Search *s = obj(h);
    Client *c = obj(s->part.client);
    uint32_t matches = 0;
    for (RoomData *r = account(c)->rooms; r; r = r->next) matches += listed(r, s->filter);
    int logged_out = c->logged_out;
    if (!logged_out) {
        s->loaded = s->loaded + s->batch < matches ? s->loaded + s->batch : matches;
        notify(s->listeners, directory_reset, s);
    }
    obj_release(h);
    return logged_out ? failed("the client is logged out") : ready_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(uint64_t h) { return next_page(h); }

// A search starts over with its filter and batch size, and loads the first page.
uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(uint64_t h, RustBuffer filter, uint32_t batch_size, RustBuffer via_server_name) {
    Search *s = obj(h);
    free(s->filter);
    s->filter = take_optional_string(filter);
    free(via_server_name.data);
    s->batch = batch_size;
    s->loaded = 0;
    return next_page(h);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(uint64_t h, uint64_t listener) {
    Search *s = obj(h);
    return ready_u64(subscribe(h, &s->listeners, directory_vtable, listener, directory_reset, s));
}

// A new room: the given name (else the invited users' ids), on the client's homeserver, which invites the users;
// the account creates and joins it as its owner, under the power levels each room starts with. The parameters: an optional name, then an optional sequence of the user ids to
// invite, then whether the room is a space, then whether it is a direct chat.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_create_room(uint64_t client, RustBuffer parameters) {
    Client *c = obj(client);
    struct Account *a = account(c);
    uint8_t *p = parameters.data;
    char *name = NULL, invited[1024] = "";
    RoomData *r = calloc(1, sizeof(RoomData)), **tail = &a->rooms;
    memcpy(r->levels, default_levels, sizeof default_levels);
    if (a->user_id) add_member(r, strdup(a->user_id), NULL, JOINED, 100);
    if (*p++) { name = strndup((char *)p + 4, get_i32(p)); p += 4 + get_i32(p); }
    if (*p++) {
        uint32_t count = get_i32(p);
        p += 4;
        for (uint32_t i = 0; i < count; i++) {
            uint32_t length = get_i32(p);
            snprintf(invited + strlen(invited), sizeof invited - strlen(invited), "%s%.*s", i ? ", " : "", (int)length, (char *)p + 4);
            char *user = strndup((char *)p + 4, length);
            if (*find_member(r, user)) free(user);
            else add_member(r, user, NULL, INVITED, 0);
            p += 4 + length;
        }
    }
    r->is_space = *p;
    r->is_direct = p[1];
    free(parameters.data);
    while (*tail) tail = &(*tail)->next;
    *tail = r;
    r->creator = a->user_id ? strdup(a->user_id) : NULL;
    char local[19];
    random_text(local, 18, 0);
    const char *server = strstr(c->homeserver, "://") ? strstr(c->homeserver, "://") + 3 : c->homeserver;
    r->id = malloc(strlen(local) + strlen(server) + 3);
    sprintf(r->id, "!%s:%s", local, server);
    r->name = name ? name : strdup(invited);
    r->membership = JOINED;
    return ready_rb(rb_string(r->id));
}

// Joins a room of the server by its id, and gives the room.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(uint64_t client, RustBuffer room_id) {
    char *id = take_string(room_id);
    RoomData *r = find_room(account(obj(client)), id);
    free(id);
    if (!r) return failed("the server has no room of this id");
    r->membership = JOINED;
    return ready_u64(room_part_new(client, r));
}

// What the server shows of one of its rooms before it is joined (RoomPreviewInfo: id, name, alias, the account's
// membership); the servers to ask through are not needed, as the stand-in is the one server.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(uint64_t client, RustBuffer room_id, RustBuffer via_servers) {
    char *id = take_string(room_id);
    RoomData *r = find_room(account(obj(client)), id);
    free(id);
    free(via_servers.data);
    if (!r) return failed("the server has no room of this id");
    Writer w = {0};
    w_string(&w, r->id);
    w_optional(&w, r->name);
    w_optional(&w, r->alias);
    w_i32(&w, r->membership);
    return ready_rb(w_buffer(&w));
}

CLONE_FREE(room)
CLONE_FREE(timeline)
CLONE_FREE(spaceservice)
CLONE_FREE(spaceroomlist)

// Room members, which each client starts from members.tsv beside this source: one member a line, tab-separated, "-"
// for none: room id, user id, display name, membership (joined or invited), power level and "violation" where the
// account had verified the user and the user's identity has changed since.
static RoomData *find_room(struct Account *a, const char *id);

static Member **find_member(RoomData *r, const char *user_id) {
    Member **m = &r->members;
    while (*m && strcmp((*m)->user_id, user_id) != 0) m = &(*m)->next;
    return m;
}

static void add_member(RoomData *r, char *user_id, char *name, int membership, int64_t power) {
    Member *m = *find_member(r, user_id) = calloc(1, sizeof(Member));
    m->user_id = user_id;
    m->name = name;
    m->membership = membership;
    m->power = power;
}

// The power levels each room starts with: anyone invites; kicking, banning, redacting and changing the name or topic
// take a moderator.
static const int64_t default_levels[6] = {0, 50, 50, 50, 50, 50};

static void load_members(struct Account *a) {
    for (RoomData *r = a->rooms; r; r = r->next) memcpy(r->levels, default_levels, sizeof default_levels);
    char path[4096], line[4096];
    snprintf(path, sizeof path, "%.*smembers.tsv", (int)(strrchr(__FILE__, '/') + 1 - __FILE__), __FILE__);
    FILE *f = fopen(path, "r");
    if (!f) return;
    while (fgets(line, sizeof line, f)) {
        if (line[0] == '#' || line[0] == '\n') continue;
        char *p = line, *room = field(&p), *user = field(&p), *name = field(&p);
        int membership = is(field(&p), "invited") ? INVITED : JOINED;
        char *power = field(&p);
        if (is(field(&p), "violation") && user) list_add(&a->violations, user);
        RoomData *r = room ? find_room(a, room) : NULL;
        if (r && user) add_member(r, user, name, membership, power ? strtoll(power, NULL, 10) : 0);
        else { free(user); free(name); }
        free(room);
        free(power);
    }
    fclose(f);
}

static void free_members(Member *m) {
    for (Member *next; m; m = next) {
        next = m->next;
        free(m->user_id); free(m->name); free(m);
    }
}

// The signed-in user is a member of each room it has joined, with power level 0 unless the room says otherwise.
static void w_member(Writer *w, const char *user_id, const char *name, int membership, int64_t power) {
    w_string(w, user_id);
    w_optional(w, name);
    w_i32(w, membership);
    w_u64(w, (uint64_t)power);
}

ROOM(members)(uint64_t h) {
    RoomPart *p = obj(h);
    struct Account *a = account(obj(p->client));
    RoomData *r = p->room;
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    for (Member *m = r->members; m; m = m->next, n++) w_member(&w, m->user_id, m->name, m->membership, m->power);
    if (a->user_id && r->membership == JOINED && !*find_member(r, a->user_id)) { w_member(&w, a->user_id, NULL, JOINED, 0); n++; }
    put_i32(w.data, n);
    obj_release(h);
    return ready_rb(w_buffer(&w));
}

ROOM(set_name)(uint64_t h, RustBuffer name) {
    RoomData *r = room_of(h);
    free(r->name);
    r->name = take_string(name);
    return ready_void();
}

ROOM(set_topic)(uint64_t h, RustBuffer topic) {
    RoomData *r = room_of(h);
    free(r->topic);
    r->topic = take_string(topic);
    return ready_void();
}

// An invite of a user who is not a member yet adds them to the room's members as invited, which the room's info counts.
ROOM(invite_user_by_id)(uint64_t h, RustBuffer user_id) {
    RoomData *r = room_of(h);
    char *user = take_string(user_id);
    int refused = user[0] != '@' || !strchr(user, ':') || *find_member(r, user);
    if (refused) free(user);
    else add_member(r, user, NULL, INVITED, 0);
    return refused ? failed("the user id is not of the form @localpart:server, or the user is already a member or invited") : ready_void();
}

// Removing a member takes it out of the room's members.
ROOM(kick_user)(uint64_t h, RustBuffer user_id, RustBuffer reason) {
    RoomData *r = room_of(h);
    char *user = take_string(user_id);
    free(take_optional_string(reason));
    Member **m = find_member(r, user), *gone = *m;
    free(user);
    if (!gone) return failed("the room has no member with this id");
    *m = gone->next;
    gone->next = NULL;
    free_members(gone);
    return ready_void();
}

// Each update (a sequence of user id and power level) sets a member's power level.
ROOM(update_power_levels_for_users)(uint64_t h, RustBuffer updates) {
    RoomData *r = room_of(h);
    uint8_t *q = updates.data;
    uint32_t n = get_i32(q);
    q += 4;
    for (uint32_t i = 0; i < n; i++) {
        uint32_t len = get_i32(q);
        char *user = strndup((char *)q + 4, len);
        q += 4 + len;
        int64_t power = (int64_t)((uint64_t)get_i32(q) << 32 | get_i32(q + 4));
        q += 8;
        Member **m = find_member(r, user);
        if (*m) { (*m)->power = power; free(user); }
        else add_member(r, user, NULL, JOINED, power);
    }
    free(updates.data);
    return ready_void();
}

// A report of the room is kept with the room: its reason, or none.
ROOM(report_room)(uint64_t h, RustBuffer reason) {
    RoomData *r = room_of(h);
    free(take_optional_string(reason));
    r->reports++;
    return ready_void();
}

// A room's power levels for its actions, in the order of RoomPowerLevels: invite, kick, ban, redact, name and topic.
ROOM(get_power_levels)(uint64_t h) {
    RoomData *r = room_of(h);
    Writer w = {0};
    for (int i = 0; i < 6; i++) w_u64(&w, (uint64_t)r->levels[i]);
    return ready_rb(w_buffer(&w));
}

ROOM(apply_power_level_changes)(uint64_t h, RustBuffer levels) {
    RoomData *r = room_of(h);
    for (int i = 0; i < 6 && (uint64_t)(8 * i + 8) <= levels.len; i++)
        r->levels[i] = (int64_t)((uint64_t)get_i32(levels.data + 8 * i) << 32 | get_i32(levels.data + 8 * i + 4));
    free(levels.data);
    return ready_void();
}

// The server's users are the members of its rooms, the senders of their messages and the senders of its invites. A
// search gives, up to the limit, those whose id or display name (a member's) holds the term in any case (UserProfile
// records: the id and the optional name), each once, and whether there were more; the users the account ignores are
// left out.
typedef struct { struct Account *account; const char *term, *seen[256]; int seen_count; uint64_t matched, limit; Writer w; } UserSearch;

static const char *display_name(struct Account *a, const char *id) {
    for (RoomData *r = a->rooms; r; r = r->next) {
        Member *m = *find_member(r, id);
        if (m && m->name) return m->name;
    }
    return NULL;
}

// The account's display name is its name as a member of its rooms; setting it names the account so in each room it has
// joined.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_display_name(uint64_t client) {
    struct Account *a = account(obj(client));
    const char *name = a->user_id ? display_name(a, a->user_id) : NULL;
    return name ? ready_rb(rb_string(name)) : failed("the account has no display name");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(uint64_t client, RustBuffer name) {
    struct Account *a = account(obj(client));
    char *text = take_string(name);
    for (RoomData *r = a->rooms; r && a->user_id; r = r->next) {
        if (r->membership == JOINED && !*find_member(r, a->user_id)) add_member(r, strdup(a->user_id), NULL, JOINED, 0);
        Member *m = *find_member(r, a->user_id);
        if (m) { free(m->name); m->name = strdup(text); }
    }
    free(text);
    return ready_void();
}

static void search_user(UserSearch *u, const char *id) {
    if (!id || u->seen_count == 256 || list_has(u->account->ignored, id)) return;
    const char *name = display_name(u->account, id);
    if (!strcasestr(id, u->term) && !(name && strcasestr(name, u->term))) return;
    for (int i = 0; i < u->seen_count; i++) if (strcmp(u->seen[i], id) == 0) return;
    u->seen[u->seen_count++] = id;
    if (u->matched++ < u->limit) {
        w_string(&u->w, id);
        w_optional(&u->w, name);
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_search_users(uint64_t client, RustBuffer search_term, uint64_t limit) {
    Client *c = obj(client);
    char *term = take_string(search_term);
    UserSearch u = {account(c), term, {0}, 0, 0, limit, {0}};
    w_i32(&u.w, 0);
    for (RoomData *r = account(c)->rooms; r; r = r->next) {
        for (Message *m = r->messages; m; m = m->next) search_user(&u, m->sender);
        search_user(&u, r->inviter);
        for (Member *m = r->members; m; m = m->next) search_user(&u, m->user_id);
    }
    free(term);
    put_i32(u.w.data, u.matched < limit ? u.matched : limit);
    w_i8(&u.w, u.matched > limit);
    if (c->logged_out) {
        free(u.w.data);
        return failed("the client is logged out");
    }
    return ready_rb(w_buffer(&u.w));
}

// File messages, which each client adds to its rooms from media.tsv beside this source: one message a line,
// tab-separated, "-" for none: room id, sender, time (ms since 1970), file name (its file under media/ beside this
// source), media type and blur hash. The body is the file name; the url names the file.
static char *beside(const char *name) {
    char *path = malloc(4096);
    snprintf(path, 4096, "%.*s%s", (int)(strrchr(__FILE__, '/') + 1 - __FILE__), __FILE__, name);
    return path;
}

static void load_media(struct Account *a) {
    char *path = beside("media.tsv"), line[4096];
    FILE *f = fopen(path, "r");
    free(path);
    if (!f) return;
    while (fgets(line, sizeof line, f)) {
        if (line[0] == '#' || line[0] == '\n') continue;
        char *p = line, *room = field(&p), *sender = field(&p), *time = field(&p), *name = field(&p), *mime = field(&p), *blur_hash = field(&p);
        int voice = is(field(&p), "voice");
        RoomData *r = room && name && mime ? find_room(a, room) : NULL;
        free(room);
        if (!r) { free(sender); free(time); free(name); free(mime); free(blur_hash); continue; }
        Media *media = calloc(1, sizeof(Media));
        media->mime = mime;
        media->blur_hash = blur_hash;
        media->voice = voice;
        media->url = malloc(strlen(name) + 21);
        sprintf(media->url, "mxc://example.org/%s", name);
        char *file = malloc(strlen(name) + 7);
        sprintf(file, "media/%s", name);
        char *full = beside(file);
        FILE *content = fopen(full, "rb");
        if (content) { fseek(content, 0, SEEK_END); media->size = ftell(content); fclose(content); }
        free(full); free(file);
        append_message(a, r, sender, strtoull(time, NULL, 10), name);
        Message *m = r->messages;
        while (m->next) m = m->next;
        m->media = media;
        free(time);
    }
    fclose(f);
}

// A message's media: a 0 byte for none, else 1, the type, the url, the size, the optional blur hash and caption, and 1
// for a voice message (else 0), then its duration in ms (0 where unknown).
static void w_media(Writer *w, const Media *media) {
    w_i8(w, media != NULL);
    if (!media) return;
    w_string(w, media->mime);
    w_string(w, media->url);
    w_u64(w, media->size);
    w_optional(w, media->blur_hash);
    w_optional(w, media->caption);
    w_i8(w, media->voice);
    w_u64(w, media->duration);
}

// The content of the media at a url of this server: a sent file's, else read from its file beside this source.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(uint64_t client, RustBuffer url) {
    char *given = take_string(url);
    for (RoomData *r = account(obj(client))->rooms; r; r = r->next)
        for (Message *m = r->messages; m; m = m->next)
            if (m->media && m->media->data && strcmp(m->media->url, given) == 0) {
                free(given);
                Writer w = {0};
                w_i32(&w, m->media->size);
                w_bytes(&w, m->media->data, m->media->size);
                return ready_rb(w_buffer(&w));
            }
    const char *prefix = "mxc://example.org/";
    int valid = strncmp(given, prefix, strlen(prefix)) == 0 && !strchr(given + strlen(prefix), '/');
    char *file = malloc(strlen(given) + 7);
    sprintf(file, "media/%s", valid ? given + strlen(prefix) : "");
    char *full = beside(file);
    FILE *f = valid ? fopen(full, "rb") : NULL;
    free(given); free(file); free(full);
    if (!f) return failed("the server has no media at this url");
    Writer w = {0};
    w_i32(&w, 0);
    uint8_t chunk[4096];
    size_t n;
    while ((n = fread(chunk, 1, sizeof chunk, f)) > 0) w_bytes(&w, chunk, n);
    fclose(f);
    put_i32(w.data, w.len - 4);
    return ready_rb(w_buffer(&w));
}

// A user's identity, for a member of one of the account's rooms: it has a verification violation where the account had
// verified the user and the identity has changed since (members.tsv), until the account withdraws its verification.
typedef struct { ClientPart part; char *user_id; } Identity;

static void identity_drop(Object *o) {
    free(((Identity *)o)->user_id);
    part_drop(o);
}

ENCRYPTION(user_identity)(uint64_t h, RustBuffer user_id, int8_t fallback_to_server) {
    ClientPart *p = obj(h);
    struct Account *a = account(obj(p->client));
    char *id = take_string(user_id);
    int known = 0;
    for (RoomData *r = a->rooms; r && !known; r = r->next) known = *find_member(r, id) != NULL;
    uint64_t identity = 0;
    if (known) {
        Identity *i = malloc(sizeof(Identity));
        i->part.client = obj_clone(p->client);
        i->user_id = id;
        identity = obj_new(i, identity_drop);
    } else free(id);
    obj_release(h);
    return ready_u64(identity);
}

int8_t uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(uint64_t h, RustCallStatus *st) {
    Identity *i = obj(h);
    return list_has(account(obj(i->part.client))->violations, i->user_id);
}

// Withdrawing the verification leaves the changed identity unverified, and so without a violation.
uint64_t uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(uint64_t h) {
    Identity *i = obj(h);
    list_remove(&account(obj(i->part.client))->violations, i->user_id);
    return ready_void();
}

// The session's verification from another device of the account, whose plain stand-in answers at once: it accepts the
// request, shows the same short code (three numbers) as SAS starts, and confirms when this session approves. Each step
// goes to the delegate as an update: 0 accepted, 1 SAS started, 2 the code (a sequence of i32), 3 finished, 4 cancelled.
// Asked for another user (user_id), the stand-in answers for that user's device, and the finish verifies the user.
typedef struct { ClientPart part; Listener *delegate; char *user_id; } Verification;

static void verification_drop(Object *o) {
    Listener *l = ((Verification *)o)->delegate;
    if (l) { l->vtable->free(l->handle); free(l); }
    free(((Verification *)o)->user_id);
    part_drop(o);
}

static const VTable *verification_vtable;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(const VTable *v) { verification_vtable = v; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(uint64_t client) {
    Verification *v = calloc(1, sizeof(Verification));
    v->part.client = obj_clone(client);
    return ready_u64(obj_new(v, verification_drop));
}

// The delegate that gets the steps, in place of the one before.
void uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(uint64_t h, uint64_t delegate, RustCallStatus *st) {
    Verification *v = obj(h);
    if (v->delegate) v->delegate->vtable->free(v->delegate->handle);
    free(v->delegate);
    v->delegate = malloc(sizeof(Listener));
    *v->delegate = (Listener){delegate, verification_vtable, NULL};
}

static RustBuffer step_update(const void *w) { return w_buffer((Writer *)w); }

static uint64_t verification_step(uint64_t h, int update) {
    Verification *v = obj(h);
    Writer w = {0};
    w_i32(&w, update);
    if (update == 2) { w_i32(&w, 3); for (int i = 0; i < 3; i++) w_i32(&w, 1000 + rand() % 8192); }
    struct Account *a = account(obj(v->part.client));
    if (update == 3 && v->user_id) { list_add(&a->verified, v->user_id); list_remove(&a->violations, v->user_id); }
    else if (update == 3) ((Client *)obj(v->part.client))->verified = 1;
    if (v->delegate) notify(v->delegate, step_update, &w);
    else free(w.data);
    return update == 1 ? verification_step(h, 2) : ready_void();
}

// Asks for the verification of this session (user_id NULL) or of the user user_id, whose device the stand-in answers for.
static uint64_t verification_request(uint64_t h, char *user_id) {
    Verification *v = obj(h);
    free(v->user_id);
    v->user_id = user_id;
    return verification_step(h, 0);
}

#define VERIFICATION(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_##method(uint64_t h)
VERIFICATION(request_device_verification) { return verification_request(h, NULL); }
VERIFICATION(start_sas_verification) { return verification_step(h, 1); }
VERIFICATION(approve_verification) { return verification_step(h, 3); }
VERIFICATION(decline_verification) { return verification_step(h, 4); }
VERIFICATION(cancel_verification) { return verification_step(h, 4); }

// A file message of the signed-in user: the file at path read into memory under a url of its own, named by its body,
// with its caption.
TIMELINE(send_file)(uint64_t h, RustBuffer path, RustBuffer filename, RustBuffer mime_type, RustBuffer caption) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    struct Account *a = client_of(h)->account;
    char *file = take_string(path), *name = take_string(filename), *mime = take_string(mime_type), *text = take_optional_string(caption);
    FILE *f = a->user_id ? fopen(file, "rb") : NULL;
    free(file);
    if (!f) {
        free(name); free(mime); free(text);
        return failed(a->user_id ? "the file cannot be read" : "the client is not logged in");
    }
    Media *media = calloc(1, sizeof(Media));
    Writer content = {0};
    uint8_t chunk[4096];
    size_t n;
    while ((n = fread(chunk, 1, sizeof chunk, f)) > 0) w_bytes(&content, chunk, n);
    fclose(f);
    media->data = content.data;
    media->size = content.len;
    media->mime = mime;
    media->caption = text;
    media->url = malloc(strlen(name) + 40);
    sprintf(media->url, "mxc://example.org/upload-%d-%s", a->events + 1, name);
    append_message(a, r, strdup(a->user_id), now_ms(), name);
    Message *sent = r->messages;
    while (sent->next) sent = sent->next;
    sent->media = media;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// A voice message of the signed-in user: sent as a file message without caption, then marked as voice, with its duration (ms).
TIMELINE(send_voice_message)(uint64_t h, RustBuffer path, RustBuffer filename, RustBuffer mime_type, uint64_t duration) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    Message *last = r->messages, *sent;
    while (last && last->next) last = last->next;
    uint64_t future = uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(h, path, filename, mime_type, (RustBuffer){0});
    for (sent = r->messages; sent && sent->next; sent = sent->next);
    if (sent != last) {
        sent->media->voice = 1;
        sent->media->duration = duration;
        notify(r->listeners, timeline_reset, r);
    }
    return future;
}

// Reactions and polls. A message's reactions: per key, the users who reacted with it (comma-separated, as list_has
// reads them). A poll is a message whose body is its question: its answers (ids "1", "2"... in their order), each
// user's one vote and, once its creator ended it, when (0 while it runs).
typedef struct Reaction { char *key, *senders; struct Reaction *next; } Reaction;
typedef struct Vote { char *user, *answer; struct Vote *next; } Vote;
typedef struct Poll { char **answers; uint32_t count; Vote *votes; uint64_t end_time; } Poll;

static void free_reactions_and_poll(Message *m) {
    for (Reaction *r = m->reactions, *next; r; r = next) { next = r->next; free(r->key); free(r->senders); free(r); }
    if (!m->poll) return;
    for (uint32_t i = 0; i < m->poll->count; i++) free(m->poll->answers[i]);
    for (Vote *v = m->poll->votes, *next; v; v = next) { next = v->next; free(v->user); free(v->answer); free(v); }
    free(m->poll->answers);
    free(m->poll);
}

// A comma-separated list as a sequence of strings.
static void w_list(Writer *w, const char *list) {
    uint64_t at = w->len;
    uint32_t n = 0;
    w_i32(w, 0);
    for (const char *p = list; p && *p; n++) {
        size_t len = strcspn(p, ",");
        w_i32(w, len);
        w_bytes(w, p, len);
        p += len + (p[len] == ',');
    }
    put_i32(w->data + at, n);
}

// The reactions (key and senders each), then a 0 byte, or 1 and the poll: its answers (id, text and the voters of
// each) and its end time.
static void w_reactions_and_poll(Writer *w, const Message *m) {
    uint32_t n = 0;
    for (Reaction *r = m->reactions; r; r = r->next) n++;
    w_i32(w, n);
    for (Reaction *r = m->reactions; r; r = r->next) { w_string(w, r->key); w_list(w, r->senders); }
    w_i8(w, m->poll != NULL);
    if (!m->poll) return;
    w_i32(w, m->poll->count);
    for (uint32_t i = 0; i < m->poll->count; i++) {
        char id[12], *voters = NULL;
        snprintf(id, sizeof id, "%u", i + 1);
        for (Vote *v = m->poll->votes; v; v = v->next) if (strcmp(v->answer, id) == 0) list_add(&voters, v->user);
        w_string(w, id);
        w_string(w, m->poll->answers[i]);
        w_list(w, voters);
        free(voters);
    }
    w_u64(w, m->poll->end_time);
}

// Takes the cloned handle of a timeline: its room's message with this id, else NULL; the account is set when asked.
static Message *timeline_message(uint64_t h, RustBuffer event_id, RoomData **room, struct Account **account) {
    RoomPart *p = obj(h);
    *room = p->room;
    if (account) *account = ((Client *)obj(p->client))->account;
    obj_release(h);
    char *id = take_string(event_id);
    Message *m = (*room)->messages;
    while (m && strcmp(m->id, id) != 0) m = m->next;
    free(id);
    return m;
}

// The account's reaction with this key: added to the message, or taken back when it has one there.
TIMELINE(toggle_reaction)(uint64_t h, RustBuffer item_id, RustBuffer key) {
    RoomData *r;
    struct Account *a;
    Message *m = timeline_message(h, item_id, &r, &a);
    char *k = take_string(key);
    if (!m || !a->user_id) { free(k); return failed(m ? "the client is not logged in" : "the room has no message with this id"); }
    Reaction **at = &m->reactions;
    while (*at && strcmp((*at)->key, k) != 0) at = &(*at)->next;
    if (!*at) { *at = calloc(1, sizeof(Reaction)); (*at)->key = k; } else free(k);
    if (list_has((*at)->senders, a->user_id)) list_remove(&(*at)->senders, a->user_id);
    else list_add(&(*at)->senders, a->user_id);
    if (!(*at)->senders || !*(*at)->senders) { Reaction *gone = *at; *at = gone->next; free(gone->key); free(gone->senders); free(gone); }
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// Takes a sequence of strings: the answers of a poll with no votes.
static Poll *take_poll(RustBuffer answers) {
    Poll *poll = calloc(1, sizeof(Poll));
    uint8_t *q = answers.data;
    poll->count = get_i32(q);
    poll->answers = calloc(poll->count + 1, sizeof(char *));
    q += 4;
    for (uint32_t i = 0; i < poll->count; q += 4 + get_i32(q), i++) poll->answers[i] = strndup((char *)q + 4, get_i32(q));
    free(answers.data);
    return poll;
}

// Frees a poll that is refused, with its question, and gives the refusal.
static uint64_t refuse_poll(Poll *poll, char *question, const char *refusal) {
    Message gone = {.poll = poll};
    free_reactions_and_poll(&gone);
    free(question);
    return failed(refusal);
}

// A poll sent by the account: its question, then its answers (a sequence of strings).
TIMELINE(create_poll)(uint64_t h, RustBuffer question, RustBuffer answers) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    struct Account *a = client_of(h)->account;
    char *text = take_string(question);
    Poll *poll = take_poll(answers);
    if (!a->user_id || poll->count < 2) return refuse_poll(poll, text, a->user_id ? "a poll needs two answers at least" : "the client is not logged in");
    append_message(a, r, strdup(a->user_id), now_ms(), text);
    Message *m = r->messages;
    while (m->next) m = m->next;
    m->poll = poll;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// An edit of a running poll, by its creator, gives it another question and answers; the votes stay with the answers' ids.
TIMELINE(edit_poll)(uint64_t h, RustBuffer poll_start_event_id, RustBuffer question, RustBuffer answers) {
    RoomData *r;
    struct Account *a;
    Message *m = timeline_message(h, poll_start_event_id, &r, &a);
    char *text = take_string(question);
    Poll *poll = take_poll(answers);
    const char *refusal = !m || !m->poll ? "the room has no poll with this id" : m->poll->end_time ? "the poll has ended"
        : !a->user_id || strcmp(m->sender, a->user_id) != 0 ? "only the poll's creator may edit it" : poll->count < 2 ? "a poll needs two answers at least" : NULL;
    if (refusal) return refuse_poll(poll, text, refusal);
    poll->votes = m->poll->votes;
    m->poll->votes = NULL;
    free_reactions_and_poll(&(Message){.poll = m->poll});
    m->poll = poll;
    free(m->body);
    m->body = text;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// The account's vote: its first answer replaces the one it gave before; an ended poll takes no more votes.
TIMELINE(send_poll_response)(uint64_t h, RustBuffer poll_start_event_id, RustBuffer answers) {
    RoomData *r;
    struct Account *a;
    Message *m = timeline_message(h, poll_start_event_id, &r, &a);
    char *answer = answers.len >= 8 ? strndup((char *)answers.data + 8, get_i32(answers.data + 4)) : NULL;
    free(answers.data);
    char *end = NULL;
    long chosen = answer ? strtol(answer, &end, 10) : 0;
    const char *refusal = !m || !m->poll ? "the room has no poll with this id" : !a->user_id ? "the client is not logged in"
        : m->poll->end_time ? "the poll has ended" : !answer || *end || chosen < 1 || chosen > m->poll->count ? "the poll has no such answer" : NULL;
    if (refusal) { free(answer); return failed(refusal); }
    Vote **v = &m->poll->votes;
    while (*v && strcmp((*v)->user, a->user_id) != 0) v = &(*v)->next;
    if (!*v) { *v = calloc(1, sizeof(Vote)); (*v)->user = strdup(a->user_id); }
    free((*v)->answer);
    (*v)->answer = answer;
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// Only the poll's creator may end it.
TIMELINE(end_poll)(uint64_t h, RustBuffer poll_start_event_id) {
    RoomData *r;
    struct Account *a;
    Message *m = timeline_message(h, poll_start_event_id, &r, &a);
    const char *refusal = !m || !m->poll ? "the room has no poll with this id" : m->poll->end_time ? "the poll has ended"
        : !a->user_id || strcmp(m->sender, a->user_id) != 0 ? "only the poll's creator may end it" : NULL;
    if (refusal) return failed(refusal);
    m->poll->end_time = now_ms();
    notify(r->listeners, timeline_reset, r);
    return ready_void();
}

// The stand-in's timeline holds the room's whole history from the start, so a back pagination reaches its start.
TIMELINE(paginate_backwards)(uint64_t h, uint16_t num_events) {
    obj_release(h);
    return ready_i8(1);
}

// Live location shares: each room's shares, one a user: its last location (a geo URI) and whether it is still live; a share
// that the account started shows in the timeline as its message, whose body is "Live location" until the first location and
// then the last location sent. live_locations.tsv beside this source gives other users' live shares (room id, user id, last
// location). The share's owner ends it (the app, once its duration is over). A room's share listeners get its shares after
// each change.
typedef struct Share { char *user_id, *geo_uri, *message_id; int live; struct Share *next; } Share;

static Share **find_share(RoomData *r, const char *user_id) {
    Share **s = &r->shares;
    while (*s && strcmp((*s)->user_id, user_id) != 0) s = &(*s)->next;
    return s;
}

static void load_shares(struct Account *a) {
    char *path = beside("live_locations.tsv"), line[4096];
    FILE *f = fopen(path, "r");
    free(path);
    while (f && fgets(line, sizeof line, f)) {
        if (line[0] == '#' || line[0] == '\n') continue;
        char *p = line, *room = field(&p);
        RoomData *r = room ? find_room(a, room) : NULL;
        free(room);
        if (!r) continue;
        char *user = field(&p);
        Share *s = *find_share(r, user) = calloc(1, sizeof(Share));
        s->user_id = user;
        s->geo_uri = field(&p);
        s->live = 1;
    }
    if (f) fclose(f);
}

static void free_shares(Share *s) {
    for (Share *next; s; s = next) {
        next = s->next;
        free(s->user_id); free(s->geo_uri); free(s->message_id); free(s);
    }
}

static const VTable *share_vtable;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationsharelistener(const VTable *v) { share_vtable = v; }

// The room's shares: their count, then each one's user id, last location (optional) and whether it is live.
static RustBuffer shares_update(const void *of) {
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    for (Share *s = ((const RoomData *)of)->shares; s; s = s->next, n++) {
        w_string(&w, s->user_id);
        w_optional(&w, s->geo_uri);
        w_i8(&w, s->live);
    }
    put_i32(w.data, n);
    return w_buffer(&w);
}

ROOM(subscribe_to_live_location_shares)(uint64_t h, uint64_t listener) {
    RoomData *r = ((RoomPart *)obj(h))->room;
    return ready_u64(subscribe(h, &r->share_listeners, share_vtable, listener, shares_update, r));
}

// The account's share in the room, live or not (NULL where it has none); takes the part's clone.
static Share *own_share(uint64_t h, RoomData **room, struct Account **account) {
    *room = ((RoomPart *)obj(h))->room;
    *account = client_of(h)->account;
    return (*account)->user_id ? *find_share(*room, (*account)->user_id) : NULL;
}

static Message *share_message(RoomData *r, Share *s) {
    Message *m = r->messages;
    while (m && s->message_id && strcmp(m->id, s->message_id) != 0) m = m->next;
    return s->message_id ? m : NULL;
}

// Starts the account's live share for duration_ms, anew if it had one: no location yet, and a new message in the timeline.
ROOM(start_live_location_share)(uint64_t h, uint64_t duration_ms) {
    RoomData *r;
    struct Account *a;
    Share *s = own_share(h, &r, &a);
    if (!a->user_id) return failed("the client is not logged in");
    if (!s) { s = *find_share(r, a->user_id) = calloc(1, sizeof(Share)); s->user_id = strdup(a->user_id); }
    append_message(a, r, strdup(a->user_id), now_ms(), strdup("Live location"));
    Message *m = r->messages;
    while (m->next) m = m->next;
    free(s->geo_uri); free(s->message_id);
    s->geo_uri = NULL;
    s->message_id = strdup(m->id);
    s->live = 1;
    notify(r->listeners, timeline_reset, r);
    notify(r->share_listeners, shares_update, r);
    return ready_void();
}

// A location of the account's live share: the share's last location and its message's body.
ROOM(send_live_location)(uint64_t h, RustBuffer geo_uri) {
    RoomData *r;
    struct Account *a;
    Share *s = own_share(h, &r, &a);
    char *uri = take_string(geo_uri);
    if (!s || !s->live) { free(uri); return failed("the account shares no live location in this room"); }
    free(s->geo_uri);
    s->geo_uri = uri;
    Message *m = share_message(r, s);
    if (m) { free(m->body); m->body = strdup(uri); }
    notify(r->listeners, timeline_reset, r);
    notify(r->share_listeners, shares_update, r);
    return ready_void();
}

// Ends the account's live share; its message keeps the last location.
ROOM(stop_live_location_share)(uint64_t h) {
    RoomData *r;
    struct Account *a;
    Share *s = own_share(h, &r, &a);
    if (!s || !s->live) return failed("the account shares no live location in this room");
    s->live = 0;
    notify(r->share_listeners, shares_update, r);
    return ready_void();
}

// The verification of another user, [user_id], whose device the stand-in answers for as for the account's own.
uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(uint64_t h, RustBuffer user_id) {
    return verification_request(h, take_string(user_id));
}

// Whether the account has verified the user (and the user's identity has not changed since).
int8_t uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(uint64_t h, RustCallStatus *st) {
    Identity *i = obj(h);
    return list_has(account(obj(i->part.client))->verified, i->user_id);
}

// Calls. A room's call is its call widget: the call web app at element_call_url, which the app hands in (the setting
// epochat.call_url). Its settings: the widget's id, its URL with the room's and the user's placeholders, whether it
// waits until the web app says it is loaded. The URL starts the call, or joins the ongoing one, with video or audio only.
RustBuffer uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(RustBuffer element_call_url, int8_t audio_only,
        int8_t join_existing, RustCallStatus *st) {
    char *base = take_string(element_call_url), *url;
    asprintf(&url, "%s%cwidgetId=call&roomId=$matrix_room_id&userId=$matrix_user_id&intent=%s&media=%s", base,
        strchr(base, '?') ? '&' : '?', join_existing ? "join_existing" : "start_call", audio_only ? "audio" : "video");
    Writer w = {0};
    w_string(&w, "call");
    w_string(&w, url);
    w_i8(&w, 1);
    free(base);
    free(url);
    return w_buffer(&w);
}

// The widget's URL for this room and the account: its placeholders filled.
ROOM(generate_widget_webview_url)(uint64_t h, RustBuffer raw_url) {
    RoomPart *p = obj(h);
    char *url = take_string(raw_url), *room = strstr(url, "$matrix_room_id"), *user = strstr(url, "$matrix_user_id"), *out;
    *room = *user = 0;
    asprintf(&out, "%s%s%s%s%s", url, p->room->id, room + 15, account(obj(p->client))->user_id, user + 15);
    obj_release(h);
    free(url);
    RustBuffer b = rb_string(out);
    free(out);
    return ready_rb(b);
}

// The widget driver of the room's call, a part of the client that names the room.
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_widget_driver(uint64_t h, RustCallStatus *st) {
    RoomPart *p = obj(h);
    uint64_t driver = room_part_new(p->client, p->room);
    obj_release(h);
    return driver;
}

// A message from the call web app (JSON) acts on the room: io.element.join puts the account in the room's call (bit 2
// of has_call; bit 1 is the call that rooms.tsv gives), im.vector.hangup and io.element.close take it out. The reply to
// the web app is its message with an empty response.
uint64_t uniffi_matrix_sdk_ffi_fn_method_widgetdriver_send(uint64_t h, RustBuffer message) {
    RoomData *r = room_of(h);
    char *m = take_string(message), *end = strrchr(m, '}'), *reply;
    if (strstr(m, "\"io.element.join\"")) r->has_call |= 2;
    if (strstr(m, "\"im.vector.hangup\"") || strstr(m, "\"io.element.close\"")) r->has_call &= ~2;
    if (!end) { free(m); return failed("the widget's message is not a JSON object"); }
    *end = 0;
    asprintf(&reply, "%s,\"response\":{}}", m);
    free(m);
    RustBuffer b = rb_string(reply);
    free(reply);
    return ready_rb(b);
}

// Declining a ringing call: the room gets the account's decline of the call that the notification event rang for.
ROOM(decline_call)(uint64_t h, RustBuffer rtc_notification_event_id) {
    RoomPart *p = obj(h);
    struct Account *a = account(obj(p->client));
    char *id = take_string(rtc_notification_event_id), *body;
    asprintf(&body, "Declined the call (%s)", id);
    free(id);
    append_message(a, p->room, strdup(a->user_id ? a->user_id : "-"), now_ms(), body);
    notify(p->room->listeners, timeline_reset, p->room);
    obj_release(h);
    return ready_void();
}

// The accounts' pushers (set_pusher, delete_pusher): by user, push key and app id (the identifiers record: two strings),
// with the URL of the push gateway that the homeserver hands the account's pushes to. The stand-in keeps HTTP pushers;
// one of the same key and app replaces the one before.
typedef struct Pusher { char *user_id, *pushkey, *app_id, *url; struct Pusher *next; } Pusher;
static Pusher *pushers;

// A string at *p (a record's field, an item of a sequence), which moves past it.
static char *read_field(uint8_t **p) { uint32_t n = get_i32(*p); char *s = strndup((char *)*p + 4, n); *p += 4 + n; return s; }

// Where the account's pusher of these identifiers is kept, or where a new one goes; the identifiers are taken.
static Pusher **find_pusher(struct Account *a, RustBuffer identifiers, char **pushkey, char **app_id) {
    uint8_t *p = identifiers.data;
    *pushkey = read_field(&p);
    *app_id = read_field(&p);
    free(identifiers.data);
    Pusher **q = &pushers;
    while (*q && !(strcmp((*q)->user_id, a->user_id) == 0 && strcmp((*q)->pushkey, *pushkey) == 0 && strcmp((*q)->app_id, *app_id) == 0)) q = &(*q)->next;
    return q;
}

// The kind is an enum: tag 1 (HTTP) is followed by the gateway's URL, then the optional format and default payload.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(uint64_t client, RustBuffer identifiers, RustBuffer kind, RustBuffer app_display_name,
                                                          RustBuffer device_display_name, RustBuffer profile_tag, RustBuffer lang) {
    struct Account *a = account(obj(client));
    char *pushkey = NULL, *app_id = NULL, *url = NULL;
    uint8_t *k = kind.data + 4;
    if (kind.len > 8 && get_i32(kind.data) == 1) url = read_field(&k);
    const char *refusal = !a->user_id ? "the client is not logged in" : !url ? "the stand-in keeps HTTP pushers only" : NULL;
    if (!refusal) {
        Pusher **p = find_pusher(a, identifiers, &pushkey, &app_id);
        if (!*pushkey) {
            refusal = "a pusher needs a push key";
        } else if (!*p) {
            *p = malloc(sizeof(Pusher));
            **p = (Pusher){strdup(a->user_id), pushkey, app_id, url, NULL};
            pushkey = app_id = url = NULL;
        } else {
            free((*p)->url);
            (*p)->url = url;
            url = NULL;
        }
    } else {
        free(identifiers.data);
    }
    free(pushkey); free(app_id); free(url);
    free(kind.data); free(app_display_name.data); free(device_display_name.data); free(profile_tag.data); free(lang.data);
    return refusal ? failed(refusal) : ready_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(uint64_t client, RustBuffer identifiers) {
    struct Account *a = account(obj(client));
    if (!a->user_id) { free(identifiers.data); return failed("the client is not logged in"); }
    char *pushkey, *app_id;
    Pusher **p = find_pusher(a, identifiers, &pushkey, &app_id), *gone = *p;
    free(pushkey); free(app_id);
    if (!gone) return failed("the account has no such pusher");
    *p = gone->next;
    free(gone->user_id); free(gone->pushkey); free(gone->app_id); free(gone->url); free(gone);
    return ready_void();
}

// A room's read marker: the messages others sent after it are unread; marking the room read moves it to the last message.
static uint64_t unread_messages(struct Account *a, RoomData *r) {
    uint64_t n = 0;
    for (Message *m = r->read ? r->read->next : r->messages; m; m = m->next) n += !a->user_id || strcmp(m->sender, a->user_id) != 0;
    return n;
}

ROOM(mark_as_read)(uint64_t h, RustBuffer receipt_type) {
    RoomData *r = room_of(h);
    free(receipt_type.data);
    for (Message *m = r->messages; m; m = m->next) r->read = m;
    return ready_void();
}

// The notification client answers, for the events that pushes name, what the account's room holds of each: its sender
// (and display name), body, time and the room's name; in a room the account is invited to, the invite (from its inviter),
// which stands for the membership event the stand-in does not keep; a call's notify event that the room keeps, as a ring.
// An event the room lacks is not found.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_notification_client(uint64_t client) { return ready_u64(part_new(client)); }
CLONE_FREE(notificationclient)

// The requests: a sequence of room ids, each with its event ids; the answer: each event id with its BatchNotificationResult.
uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(uint64_t h, RustBuffer requests) {
    struct Account *a = account(client_of(h));
    uint8_t *p = requests.data + 4;
    Writer w = {0};
    int n = 0;
    w_i32(&w, 0);
    for (uint32_t i = 0, count = get_i32(requests.data); i < count; i++) {
        char *room_id = read_field(&p);
        RoomData *r = find_room(a, room_id);
        uint32_t events = get_i32(p);
        p += 4;
        for (uint32_t j = 0; j < events; j++, n++) {
            char *event_id = read_field(&p);
            Message *m = r && r->membership == JOINED ? r->messages : NULL;
            while (m && strcmp(m->id, event_id) != 0) m = m->next;
            Message *ring = !m && r && r->membership == JOINED ? r->rings : NULL;
            while (ring && strcmp(ring->id, event_id) != 0) ring = ring->next;
            if (ring) m = ring;
            int invite = r && r->membership == INVITED && r->inviter;
            w_string(&w, event_id);
            w_i32(&w, 1);
            w_i32(&w, m || invite ? 1 : 2);
            if (m || invite) {
                const char *sender = m ? m->sender : r->inviter;
                w_string(&w, room_id);
                w_string(&w, sender);
                w_optional(&w, display_name(a, sender));
                w_optional(&w, r->name);
                w_optional(&w, m ? m->body : NULL);
                w_u64(&w, m ? m->time : now_ms());
                w_i8(&w, invite);
                w_i8(&w, ring != NULL);
            }
            free(event_id);
        }
        free(room_id);
    }
    put_i32(w.data, n);
    free(requests.data);
    return ready_rb(w_buffer(&w));
}

// A call's notify event that rings for the account (a line of rooms.tsv that starts with $: its id, room, sender and time), kept
// by its room apart from the messages: the timeline does not show it; the notification client answers for it as a ring.
static void load_ring(struct Account *a, char *line) {
    char *p = line, *id = field(&p), *room_id = field(&p);
    RoomData *r = find_room(a, room_id);
    free(room_id);
    if (!r) { free(id); return; }
    Message *m = calloc(1, sizeof(Message));
    m->id = id;
    m->sender = field(&p);
    char *time = field(&p);
    m->time = time ? strtoull(time, NULL, 10) : 0;
    free(time);
    m->next = r->rings;
    r->rings = m;
}
