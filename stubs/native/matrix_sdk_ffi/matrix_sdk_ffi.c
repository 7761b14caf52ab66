// Stand-in for the native matrix_sdk_ffi library: UniFFI contract, buffers, futures, and one account's
// client builder, client, encryption and notification settings, kept in memory per handle.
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
} Client;

enum { ALL_MESSAGES = 1, MENTIONS_AND_KEYWORDS_ONLY = 2, MUTE = 3 };

static void client_drop(Object *o) {
    Client *c = (Client *)o;
    free(c->homeserver);
    for (Rule *r = c->rules, *next; r; r = next) { next = r->next; free(r->room_id); free(r); }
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

// The homeserver of the stand-in publishes no room alias and no public room: a well-formed alias
// resolves to none (an absent optional), and the directory's first page is empty and the last.
static int is_alias(const char *a) { return a[0] == '#' && strchr(a + 1, ':') && a[1] != ':'; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(uint64_t client, RustBuffer alias) {
    Client *c = obj(client);
    char *given = take_string(alias);
    int valid = is_alias(given);
    free(given);
    if (c->logged_out) return failed("the client is logged out");
    if (!valid) return failed("the room alias is not of the form #localpart:server");
    RustBuffer none = rb_alloc(1);
    none.data[0] = 0;
    return ready_rb(none);
}

// A directory search holds its client; loading the next page finds no more public rooms.
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(uint64_t client, RustCallStatus *st) { return part_new(client); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(uint64_t h) {
    return client_of(h)->logged_out ? failed("the client is logged out") : ready_void();
}

#define ENCRYPTION(method) uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_##method
ENCRYPTION(backup_exists_on_server)(uint64_t h) { return ready_i8(client_of(h)->backup); }
ENCRYPTION(curve25519_key)(uint64_t h) { return ready_rb(optional_string(client_of(h)->curve25519)); }
ENCRYPTION(ed25519_key)(uint64_t h) { return ready_rb(optional_string(client_of(h)->ed25519)); }
ENCRYPTION(has_devices_to_verify_against)(uint64_t h) { client_of(h); return ready_i8(0); }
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

ENCRYPTION(recover_and_fix_backup)(uint64_t h, RustBuffer key) {
    Client *c = client_of(h);
    char *given = take_string(key);
    int right = c->recovery && strcmp(given, c->recovery_key) == 0;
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

ENCRYPTION(user_identity)(uint64_t h, RustBuffer user_id, int8_t fallback_to_server) {
    client_of(h);
    free(user_id.data);
    return ready_u64(0);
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
