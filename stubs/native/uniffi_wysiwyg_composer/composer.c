/* Stand-in for the rich-text composer's native library (uniffi_wysiwyg_composer): per model handle it keeps the
 * text (UTF-16), the selection, inline formats and links/mentions per code unit, block formats per line, and an
 * undo history of snapshots; it serialises to plain text, HTML and markdown and parses HTML and markdown. A model
 * made by new_composer_model has its address as its handle. */
#include <ctype.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "../uniffi.h"

enum { F_BOLD = 1, F_ITALIC = 2, F_STRIKE = 4, F_UNDER = 8, F_CODE = 16 };
enum { B_NONE, B_OL, B_UL, B_QUOTE, B_CODE };
enum { K_LINK, K_MENTION, K_ROOM };
/* ComposerAction ordinal + 1 and ActionState ordinal + 1, as the bindings read them. */
enum { A_BOLD = 1, A_ITALIC, A_STRIKE, A_UNDER, A_CODE, A_LINK, A_UNDO, A_REDO, A_OL, A_UL, A_INDENT, A_UNINDENT, A_CODE_BLOCK, A_QUOTE };
enum { S_ENABLED = 1, S_REVERSED, S_DISABLED };

typedef struct { uint16_t c; uint8_t fmt; int16_t link; } Ch;
typedef struct { uint8_t kind, level; } Line;
typedef struct { char *url; uint8_t kind; } Link;
typedef struct {
    Ch *ch; int n;
    Line *ln; int nl; /* one per line: the number of '\n' + 1 */
    Link *lk; int nk;
    int start, end;
} State;
typedef struct Model {
    uint64_t handle; int refs; uint8_t pending;
    State s;
    State *undo; int nu;
    State *redo; int nr;
    struct Model *next;
} Model;
typedef struct { char *p; size_t n, cap; } Buf;

static Model *models;
static uint64_t updates;
/* Held from model() to release(): the bindings may call from several threads, their cleaner among them. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* ---------- small buffers ---------- */

static void put_bytes(Buf *b, const void *p, size_t n) {
    if (b->n + n + 1 > b->cap) {
        b->cap = (b->n + n + 1) * 2;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->n, p, n);
    b->n += n;
}
static void put(Buf *b, const char *s) { put_bytes(b, s, strlen(s)); }
static void put_i32(Buf *b, int32_t v) {
    uint8_t x[4] = { (uint8_t)(v >> 24), (uint8_t)(v >> 16), (uint8_t)(v >> 8), (uint8_t)v };
    put_bytes(b, x, 4);
}
static void put_str(Buf *b, const char *s) { put_i32(b, (int32_t)strlen(s)); put(b, s); }
static RustBuffer to_rb(Buf *b) {
    RustBuffer r = { b->n, b->n, (uint8_t *)(b->p ? b->p : malloc(1)) };
    return r;
}
/* SuggestionPattern: string text, i32 start, i32 end. */
static void read_suggestion(RustBuffer rb, int *start, int *end) {
    int32_t skip = get_i32(rb.data);
    *start = get_i32(rb.data + 4 + skip);
    *end = get_i32(rb.data + 8 + skip);
    free(rb.data);
}

BUFFER_FUNCTIONS(uniffi_wysiwyg_composer)

/* ---------- UTF-8 / UTF-16 ---------- */

static int decode(const char *s, uint16_t **out) {
    const uint8_t *p = (const uint8_t *)s;
    int n = 0;
    *out = malloc((strlen(s) + 1) * sizeof(uint16_t));
    while (*p) {
        uint32_t c = *p++;
        int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
        if (more) c &= 0x3F >> more;
        while (more-- && (*p & 0xC0) == 0x80) c = c << 6 | (*p++ & 0x3F);
        if (c >= 0x10000) {
            (*out)[n++] = (uint16_t)(0xD800 + ((c - 0x10000) >> 10));
            c = 0xDC00 + ((c - 0x10000) & 0x3FF);
        }
        (*out)[n++] = (uint16_t)c;
    }
    return n;
}
static const char *html_entity(uint32_t c) {
    return c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : NULL;
}
/* Appends units [a, z) as UTF-8; mode 1 (html) and 2 (markdown) escape the characters their markup gives a meaning to. */
static void put_units(Buf *b, const Ch *ch, int a, int z, int mode) {
    for (int i = a; i < z; i++) {
        uint32_t c = ch[i].c;
        char x[4];
        if (c >= 0xD800 && c < 0xDC00 && i + 1 < z) c = 0x10000 + ((c - 0xD800) << 10) + (ch[++i].c - 0xDC00);
        if (mode == 1 && html_entity(c)) { put(b, html_entity(c)); continue; }
        if (mode == 2 && c && c < 0x80 && strchr("\\*_`[]~<", (int)c)) put(b, "\\");
        if (c < 0x80) { x[0] = (char)c; put_bytes(b, x, 1); }
        else if (c < 0x800) { x[0] = (char)(0xC0 | c >> 6); x[1] = (char)(0x80 | (c & 0x3F)); put_bytes(b, x, 2); }
        else if (c < 0x10000) { x[0] = (char)(0xE0 | c >> 12); x[1] = (char)(0x80 | (c >> 6 & 0x3F)); x[2] = (char)(0x80 | (c & 0x3F)); put_bytes(b, x, 3); }
        else { x[0] = (char)(0xF0 | c >> 18); x[1] = (char)(0x80 | (c >> 12 & 0x3F)); x[2] = (char)(0x80 | (c >> 6 & 0x3F)); x[3] = (char)(0x80 | (c & 0x3F)); put_bytes(b, x, 4); }
    }
}
static void put_escaped(Buf *b, const char *s) {
    for (; *s; s++) {
        if (html_entity((unsigned char)*s)) put(b, html_entity((unsigned char)*s));
        else put_bytes(b, s, 1);
    }
}

/* ---------- state ---------- */

static void state_init(State *s) {
    memset(s, 0, sizeof *s);
    s->ln = calloc(1, sizeof(Line));
    s->nl = 1;
}
static void state_free(State *s) {
    for (int i = 0; i < s->nk; i++) free(s->lk[i].url);
    free(s->ch); free(s->ln); free(s->lk);
}
static void state_copy(State *d, const State *s) {
    *d = *s;
    d->ch = malloc((s->n + 1) * sizeof(Ch));
    if (s->n) memcpy(d->ch, s->ch, s->n * sizeof(Ch));
    d->ln = malloc(s->nl * sizeof(Line)); memcpy(d->ln, s->ln, s->nl * sizeof(Line));
    d->lk = malloc((s->nk + 1) * sizeof(Link));
    for (int i = 0; i < s->nk; i++) { d->lk[i] = s->lk[i]; d->lk[i].url = strdup(s->lk[i].url); }
}
static int add_link(State *s, const char *url, int kind) {
    s->lk = realloc(s->lk, (s->nk + 1) * sizeof(Link));
    s->lk[s->nk].url = strdup(url);
    s->lk[s->nk].kind = (uint8_t)kind;
    return s->nk++;
}
static int line_of(const State *s, int pos) {
    int l = 0;
    for (int i = 0; i < pos && i < s->n; i++) l += s->ch[i].c == '\n';
    return l;
}
static void insert_units(State *s, int pos, const uint16_t *u, int k, uint8_t fmt, int link) {
    int l = line_of(s, pos), nn = 0;
    for (int i = 0; i < k; i++) nn += u[i] == '\n';
    s->ch = realloc(s->ch, (s->n + k + 1) * sizeof(Ch));
    memmove(s->ch + pos + k, s->ch + pos, (s->n - pos) * sizeof(Ch));
    for (int i = 0; i < k; i++) { s->ch[pos + i].c = u[i]; s->ch[pos + i].fmt = fmt; s->ch[pos + i].link = (int16_t)(u[i] == '\n' ? -1 : link); }
    s->n += k;
    s->ln = realloc(s->ln, (s->nl + nn) * sizeof(Line));
    memmove(s->ln + l + 1 + nn, s->ln + l + 1, (s->nl - l - 1) * sizeof(Line));
    for (int i = 1; i <= nn; i++) s->ln[l + i] = s->ln[l];
    s->nl += nn;
}
static void delete_range(State *s, int a, int z) {
    int l = line_of(s, a), nn = 0;
    for (int i = a; i < z; i++) nn += s->ch[i].c == '\n';
    if (s->n > z) memmove(s->ch + a, s->ch + z, (s->n - z) * sizeof(Ch));
    s->n -= z - a;
    memmove(s->ln + l + 1, s->ln + l + 1 + nn, (s->nl - l - 1 - nn) * sizeof(Line));
    s->nl -= nn;
}

/* ---------- models and history ---------- */

static Model *model(uint64_t h) {
    Model *m;
    pthread_mutex_lock(&lock);
    for (m = models; m; m = m->next) if (m->handle == h) return m;
    /* A handle not seen before starts an empty model, held by its owner. */
    m = calloc(1, sizeof *m);
    m->handle = h ? h : (uint64_t)(uintptr_t)m;
    m->refs = 1;
    state_init(&m->s);
    m->next = models;
    models = m;
    return m;
}
static void clear_stack(State **st, int *n) {
    while (*n) state_free(&(*st)[--*n]);
}
/* Gives up one reference; the last one frees the model and its history. */
static void release(Model *m) {
    if (--m->refs == 0) {
        for (Model **p = &models; *p; p = &(*p)->next) if (*p == m) { *p = m->next; break; }
        state_free(&m->s);
        clear_stack(&m->undo, &m->nu); clear_stack(&m->redo, &m->nr);
        free(m->undo); free(m->redo); free(m);
    }
    pthread_mutex_unlock(&lock);
}
static void push(State **st, int *n, const State *s) {
    *st = realloc(*st, (*n + 1) * sizeof(State));
    state_copy(&(*st)[(*n)++], s);
}
/* Records the state before an edit: it becomes undoable and the redo steps are dropped. */
static void snapshot(Model *m) {
    push(&m->undo, &m->nu, &m->s);
    clear_stack(&m->redo, &m->nr);
}
static void lo_hi(const State *s, int *a, int *z) {
    *a = s->start < s->end ? s->start : s->end;
    *z = s->start < s->end ? s->end : s->start;
}
static uint64_t done(Model *m) {
    uint64_t update = ++updates;
    release(m);
    return update;
}

/* The formats of text typed at a. */
static uint8_t typed_fmt(const Model *m, int a) {
    const State *s = &m->s;
    return (uint8_t)((a > 0 && s->ch[a - 1].c != '\n' ? s->ch[a - 1].fmt : 0) ^ m->pending);
}
/* Replaces [a, z) by u; typed text takes the formats before it, flipped by the pending ones. */
static void replace(Model *m, int a, int z, const uint16_t *u, int k, int link) {
    State *s = &m->s;
    if (a < 0) a = 0;
    if (a > s->n) a = s->n;
    if (z > s->n) z = s->n;
    if (z < a) z = a;
    uint8_t fmt = typed_fmt(m, a);
    snapshot(m);
    delete_range(s, a, z);
    insert_units(s, a, u, k, fmt, link);
    s->start = s->end = a + k;
    m->pending = 0;
}
static void replace_utf8(Model *m, int a, int z, const char *text, int link) {
    uint16_t *u;
    int k = decode(text, &u);
    replace(m, a, z, u, k, link);
    free(u);
}

static void replace_selection(Model *m, const char *text, int link) {
    int a, z;
    lo_hi(&m->s, &a, &z);
    replace_utf8(m, a, z, text, link);
}
/* A plain space after the cursor, within the edit just made. */
static void add_space(Model *m) {
    uint16_t space = ' ';
    insert_units(&m->s, m->s.start, &space, 1, 0, -1);
    m->s.start = m->s.end = m->s.start + 1;
}

/* ---------- inline and block formats ---------- */

static uint8_t fmt_at(const Model *m) {
    const State *s = &m->s;
    int a, z;
    uint8_t all = 0xFF;
    lo_hi(s, &a, &z);
    if (a == z) return typed_fmt(m, a);
    for (int i = a; i < z; i++) if (s->ch[i].c != '\n') all &= s->ch[i].fmt;
    return all;
}
static void toggle_format(Model *m, uint8_t f) {
    State *s = &m->s;
    int a, z, on = !(fmt_at(m) & f);
    lo_hi(s, &a, &z);
    if (a == z) { m->pending ^= f; return; }
    snapshot(m);
    for (int i = a; i < z; i++) s->ch[i].fmt = (uint8_t)(on ? s->ch[i].fmt | f : s->ch[i].fmt & ~f);
}
static int block_all(const State *s, int kind) {
    int a, z;
    lo_hi(s, &a, &z);
    for (int l = line_of(s, a); l <= line_of(s, z); l++) if (s->ln[l].kind != kind) return 0;
    return 1;
}
static void toggle_block(Model *m, int kind) {
    State *s = &m->s;
    int a, z, off = block_all(s, kind);
    lo_hi(s, &a, &z);
    snapshot(m);
    for (int l = line_of(s, a); l <= line_of(s, z); l++) { s->ln[l].kind = (uint8_t)(off ? B_NONE : kind); s->ln[l].level = 0; }
}
static Line *cur_line(State *s) { int a, z; lo_hi(s, &a, &z); return &s->ln[line_of(s, a)]; }
static int in_list(State *s) { int k = cur_line(s)->kind; return k == B_OL || k == B_UL; }
/* The link under the selection: its first unit, or the unit before or after the cursor. */
static int link_at(const State *s) {
    int a, z;
    lo_hi(s, &a, &z);
    if (a < z) return s->ch[a].link;
    if (a > 0 && s->ch[a - 1].link >= 0) return s->ch[a - 1].link;
    return a < s->n ? s->ch[a].link : -1;
}

/* ---------- serialising ---------- */

/* The id a matrix.to link points at: what follows "/#/", or the whole url. */
static const char *link_id(const char *url) {
    const char *id = strstr(url, "/#/");
    return id ? id + 3 : url;
}
static const char *mention_type(const Link *k) {
    const char *id = link_id(k->url);
    return k->kind == K_ROOM ? "at-room" : *id == '@' ? "user" : "room";
}
static void put_open_close(Buf *b, uint8_t fmt, int md, int close) {
    static const char *html[] = { "strong", "em", "del", "u", "code" };
    static const char *mark[] = { "**", "*", "~~", "<u>", "`" };
    for (int j = 0; j < 5; j++) {
        int i = close ? 4 - j : j;
        if (!(fmt & 1 << i)) continue;
        if (md) put(b, close && i == 3 ? "</u>" : mark[i]);
        else { put(b, close ? "</" : "<"); put(b, html[i]); put(b, ">"); }
    }
}
/* One line's units: runs of equal formats and link, links outermost. mode 0 html, 1 message html, 2 markdown. */
static void put_inline(Buf *b, const State *s, int a, int z, int mode) {
    while (a < z) {
        int e = a;
        while (e < z && s->ch[e].fmt == s->ch[a].fmt && s->ch[e].link == s->ch[a].link) e++;
        const Link *k = s->ch[a].link >= 0 ? &s->lk[s->ch[a].link] : NULL;
        int units = mode < 2 ? 1 : s->ch[a].fmt & F_CODE ? 0 : 2;
        if (k && k->kind == K_ROOM && mode) { put_units(b, s->ch, a, e, units); a = e; continue; }
        if (k && mode == 2) put(b, "[");
        else if (k) {
            if (k->kind != K_LINK && !mode) { put(b, "<a data-mention-type=\""); put(b, mention_type(k)); put(b, "\" "); }
            else put(b, "<a ");
            put(b, "href=\""); put_escaped(b, k->url); put(b, k->kind != K_LINK && !mode ? "\" contenteditable=\"false\">" : "\">");
        }
        put_open_close(b, s->ch[a].fmt, mode == 2, 0);
        put_units(b, s->ch, a, e, units);
        put_open_close(b, s->ch[a].fmt, mode == 2, 1);
        if (k && mode == 2) { put(b, "]("); put(b, k->url); put(b, ")"); }
        else if (k) put(b, "</a>");
        a = e;
    }
}
static void serialise_html(Buf *b, const State *s, int message) {
    static const char *list[] = { "", "ol", "ul" };
    int stack[16], depth = -1, prev = -1, a = 0;
    for (int l = 0; l < s->nl; l++) {
        int z = a, kind = s->ln[l].kind, level = s->ln[l].level;
        while (z < s->n && s->ch[z].c != '\n') z++;
        int list_line = kind == B_OL || kind == B_UL;
        if (depth >= 0 && (!list_line || level <= depth)) put(b, "</li>");
        while (depth >= 0 && (!list_line || level < depth || (level == depth && stack[depth] != kind))) {
            put(b, "</"); put(b, list[stack[depth]]); put(b, ">");
            if (--depth >= 0 && (!list_line || level <= depth)) put(b, "</li>");
        }
        if (prev == B_QUOTE && kind != B_QUOTE) put(b, "</blockquote>");
        if (prev == B_CODE && kind != B_CODE) put(b, "</code></pre>");
        if (list_line) {
            /* A list nested more than one level deeper still sits in an item of each level. */
            for (int first = 1; depth < level && depth < 15; first = 0) {
                if (!first) put(b, "<li>");
                stack[++depth] = kind;
                put(b, "<"); put(b, list[kind]); put(b, ">");
            }
            put(b, "<li>");
        } else if (kind == prev) put(b, kind == B_CODE ? "\n" : "<br />");
        else if (kind == B_QUOTE) put(b, "<blockquote>");
        else if (kind == B_CODE) put(b, "<pre><code>");
        if (kind == B_CODE) put_units(b, s->ch, a, z, 1);
        else put_inline(b, s, a, z, message);
        prev = list_line ? -1 : kind;
        a = z + 1;
    }
    if (depth >= 0) put(b, "</li>");
    while (depth >= 0) { put(b, "</"); put(b, list[stack[depth]]); put(b, ">"); if (--depth >= 0) put(b, "</li>"); }
    if (prev == B_QUOTE) put(b, "</blockquote>");
    if (prev == B_CODE) put(b, "</code></pre>");
}
static void serialise_markdown(Buf *b, const State *s) {
    int a = 0, number[16] = { 0 };
    for (int l = 0; l < s->nl; l++) {
        int z = a, kind = s->ln[l].kind, level = s->ln[l].level & 15, prev = l ? s->ln[l - 1].kind : -1;
        while (z < s->n && s->ch[z].c != '\n') z++;
        if (l) put(b, "\n");
        if (prev == B_CODE && kind != B_CODE) put(b, "```\n");
        if (kind == B_CODE && prev != B_CODE) put(b, "```\n");
        /* Numbering restarts outside a list and below a deeper item. */
        for (int i = kind == B_OL ? level + 1 : kind == B_UL ? level : 0; i < 16; i++) number[i] = 0;
        if (kind == B_OL || kind == B_UL) for (int i = 0; i < level; i++) put(b, "    ");
        if (kind == B_OL) {
            char n[16];
            snprintf(n, sizeof n, "%d. ", ++number[level]);
            put(b, n);
        }
        if (kind == B_UL) put(b, "- ");
        if (kind == B_QUOTE) put(b, "> ");
        if (kind == B_CODE) put_units(b, s->ch, a, z, 0);
        else put_inline(b, s, a, z, 2);
        a = z + 1;
    }
    if (s->ln[s->nl - 1].kind == B_CODE) put(b, "\n```");
}
static void serialise_plain(Buf *b, const State *s) { put_units(b, s->ch, 0, s->n, 0); }

/* ---------- parsing ---------- */

typedef struct {
    State s;
    uint8_t fmt[5]; int link;
    int lists[16], depth, quote, pre, brk;
} Parser;

static void p_context(Parser *p) {
    Line *l = &p->s.ln[p->s.nl - 1];
    l->kind = (uint8_t)(p->pre ? B_CODE : p->depth ? p->lists[p->depth - 1] : p->quote ? B_QUOTE : B_NONE);
    l->level = (uint8_t)(p->depth && !p->pre ? p->depth - 1 : 0);
}
static void p_units(Parser *p, const uint16_t *u, int k) {
    uint8_t fmt = 0;
    for (int i = 0; i < 5; i++) if (p->fmt[i]) fmt |= (uint8_t)(1 << i);
    if (p->brk && p->s.n && p->s.ch[p->s.n - 1].c != '\n') { uint16_t nl = '\n'; insert_units(&p->s, p->s.n, &nl, 1, 0, -1); }
    p->brk = 0;
    p_context(p);
    for (int i = 0; i < k; i++) {
        insert_units(&p->s, p->s.n, u + i, 1, fmt, p->link);
        if (u[i] == '\n') p_context(p);
    }
}
static void p_text(Parser *p, const char *t, size_t n) {
    char *c = malloc(n + 1);
    uint16_t *u;
    memcpy(c, t, n);
    c[n] = 0;
    int k = decode(c, &u);
    p_units(p, u, k);
    free(u); free(c);
}
static int p_link_kind(const char *url, const char *type) {
    return type && !strcmp(type, "at-room") ? K_ROOM : type || strstr(url, "matrix.to/#/") ? K_MENTION : K_LINK;
}

static const char *entity(const char *q, Buf *out) {
    static const char *names[] = { "&amp;", "&", "&lt;", "<", "&gt;", ">", "&quot;", "\"", "&#39;", "'", "&nbsp;", "\xC2\xA0" };
    for (int i = 0; i < 12; i += 2) if (!strncmp(q, names[i], strlen(names[i]))) { put(out, names[i + 1]); return q + strlen(names[i]); }
    put(out, "&");
    return q + 1;
}
/* Text of [q, e) with its entities decoded; outside pre, a newline is a space. */
static char *unescape(const char *q, const char *e, int pre) {
    Buf b = { 0 };
    while (q < e) {
        if (*q == '&') q = entity(q, &b);
        else { put_bytes(&b, *q == '\n' && !pre ? " " : q, 1); q++; }
    }
    put_bytes(&b, "", 1);
    return b.p;
}
/* The decoded value of attribute name in a tag's text, or NULL. */
static char *attr(const char *tag, const char *name) {
    size_t n = strlen(name);
    for (const char *q = tag; (q = strstr(q, name)); q += n) {
        if (!isspace((unsigned char)q[-1]) || q[n] != '=' || (q[n + 1] != '"' && q[n + 1] != '\'')) continue;
        const char *v = q + n + 2, *e = strchr(v, q[n + 1]);
        return e ? unescape(v, e, 1) : NULL;
    }
    return NULL;
}
static int fmt_index(const char *t) {
    static const char *tags[] = { "strong", "b", "em", "i", "del", "s", "strike", "u", "code" };
    static const int idx[] = { 0, 0, 1, 1, 2, 2, 2, 3, 4 };
    for (int i = 0; i < 9; i++) if (!strcmp(t, tags[i])) return idx[i];
    return -1;
}
static int is(const char *name, const char *list) {
    size_t n = strlen(name);
    for (const char *q = list; (q = strstr(q, name)); q++) if (n && (q == list || q[-1] == ' ') && (q[n] == ' ' || !q[n])) return 1;
    return 0;
}
/* Parses html into p->s; returns NULL or the error message. Tags it doesn't know are skipped. */
static const char *parse_html(Parser *p, const char *h) {
    static char err[64];
    char stack[64][12];
    int link_stack[64], top = 0;
    while (*h) {
        if (*h != '<') {
            const char *e = h;
            int blank = 1;
            while (*e && *e != '<') blank &= isspace((unsigned char)*e++) != 0;
            if (!(blank && memchr(h, '\n', e - h) && !p->pre)) {
                char *t = unescape(h, e, p->pre);
                p_text(p, t, strlen(t));
                free(t);
            }
            h = e;
            continue;
        }
        const char *e = strchr(h, '>');
        if (!e) return "unterminated tag";
        int close = h[1] == '/';
        char name[12] = { 0 }, *tag = malloc(e - h + 1);
        memcpy(tag, h, e - h);
        tag[e - h] = 0;
        for (int i = 0; i < 11 && isalnum((unsigned char)h[1 + close + i]); i++) name[i] = (char)tolower((unsigned char)h[1 + close + i]);
        h = e + 1;
        if (!strcmp(name, "br")) { uint16_t nl = '\n'; p_units(p, &nl, 1); }
        if (!is(name, "strong b em i del s strike u code a p div span li ul ol blockquote pre")) { free(tag); continue; }
        if (close) {
            if (!top || strcmp(stack[top - 1], name)) {
                snprintf(err, sizeof err, "unexpected closing tag </%s>", name);
                free(tag);
                return err;
            }
            p->link = link_stack[--top];
        } else if (top < 64) {
            link_stack[top] = p->link;
            strcpy(stack[top++], name);
        }
        int f = fmt_index(name);
        if (f >= 0 && !(f == 4 && p->pre)) p->fmt[f] += close ? -1 : 1;
        if (!strcmp(name, "a") && !close) {
            char *href = attr(tag, "href"), *type = attr(tag, "data-mention-type");
            p->link = add_link(&p->s, href ? href : "", p_link_kind(href ? href : "", type));
            free(href); free(type);
        }
        if (!strcmp(name, "ul") || !strcmp(name, "ol")) {
            if (close) p->depth--;
            else if (p->depth < 16) p->lists[p->depth++] = name[0] == 'o' ? B_OL : B_UL;
        }
        if (!strcmp(name, "blockquote")) p->quote += close ? -1 : 1;
        if (!strcmp(name, "pre")) p->pre = !close;
        if (is(name, "p div li ul ol blockquote pre") && p->s.n) p->brk = 1;
        free(tag);
    }
    return NULL;
}

/* Whether marker m, at q, closes again before end. */
static int closes(const char *q, const char *end, const char *m) {
    size_t n = strlen(m);
    for (const char *r = q + n; r + n <= end; r++) if (!strncmp(r, m, n)) return 1;
    return 0;
}
static void parse_inline(Parser *p, const char *q, const char *end) {
    static const char *marks[] = { "**", "__", "~~", "<u>", "</u>", "*", "_", "`" };
    static const int idx[] = { 0, 0, 2, 3, 3, 1, 1, 4 };
    while (q < end) {
        int hit = 0;
        if (*q == '\\' && q + 1 < end) { p_text(p, q + 1, 1); q += 2; continue; }
        if (*q == '[') {
            const char *mid = strstr(q, "]("), *close = mid && mid < end ? memchr(mid, ')', end - mid) : NULL;
            if (close) {
                char *url = malloc(close - mid - 1);
                memcpy(url, mid + 2, close - mid - 2);
                url[close - mid - 2] = 0;
                int saved = p->link;
                p->link = add_link(&p->s, url, p_link_kind(url, NULL));
                free(url);
                parse_inline(p, q + 1, mid);
                p->link = saved;
                q = close + 1;
                continue;
            }
        }
        for (int i = 0; i < 8 && !hit; i++) {
            size_t n = strlen(marks[i]);
            int f = idx[i];
            if (strncmp(q, marks[i], n) || (f != 3 && !p->fmt[f] && !closes(q, end, marks[i]))) continue;
            p->fmt[f] = f == 3 ? i == 3 : !p->fmt[f];
            q += n;
            hit = 1;
            if (f == 4) {
                const char *e = memchr(q, '`', end - q);
                p_text(p, q, e - q);
                p->fmt[f] = 0;
                q = e + 1;
            }
        }
        if (!hit) {
            const char *e = q + 1;
            while (e < end && (*e & 0xC0) == 0x80) e++;
            p_text(p, q, e - q);
            q = e;
        }
    }
}
/* Line by line: ``` fences a code block; "- ", "* ", "+ " and "1. " start list items (4 spaces a level), "> " a quote. */
static void parse_markdown(Parser *p, const char *md) {
    for (int started = 0;;) {
        const char *eol = strchr(md, '\n'), *q = md;
        if (!eol) eol = md + strlen(md);
        if (!strncmp(q, "```", 3)) {
            p->pre = !p->pre;
        } else {
            if (started++) { uint16_t nl = '\n'; insert_units(&p->s, p->s.n, &nl, 1, 0, -1); }
            memset(p->fmt, 0, sizeof p->fmt);
            p->depth = p->quote = 0;
            if (p->pre) p_text(p, q, eol - q);
            else {
                int spaces = 0, kind = B_NONE;
                const char *d;
                while (*q == ' ') { q++; spaces++; }
                for (d = q; isdigit((unsigned char)*d); d++) {}
                if (strchr("-*+", *q) && *q && q[1] == ' ') { kind = B_UL; q += 2; }
                else if (d > q && *d == '.' && d[1] == ' ') { kind = B_OL; q = d + 2; }
                else if (*q == '>') { p->quote = 1; q += q[1] == ' ' ? 2 : 1; }
                if (kind) p->depth = spaces / 4 + 1 > 16 ? 16 : spaces / 4 + 1;
                for (int i = 0; i < p->depth; i++) p->lists[i] = kind;
                p_context(p);
                parse_inline(p, q, eol);
            }
        }
        if (!*eol) break;
        md = eol + 1;
    }
}

/* ---------- exported functions ---------- */

#define FN(name) uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_##name
#define CONTENT(name, ...) \
    RustBuffer FN(name)(uint64_t h, RustCallStatus *st) { \
        Model *m = model(h); Buf b = { 0 }; (void)st; __VA_ARGS__; release(m); return to_rb(&b); }
#define FORMAT(name, ...) \
    uint64_t FN(name)(uint64_t h, RustCallStatus *st) { Model *m = model(h); (void)st; __VA_ARGS__; return done(m); }

uint64_t uniffi_uniffi_wysiwyg_composer_fn_clone_composermodel(uint64_t h, RustCallStatus *st) {
    (void)st;
    model(h)->refs++;
    pthread_mutex_unlock(&lock);
    return h;
}
/* A new empty model, under a handle that no other model has. */
uint64_t uniffi_uniffi_wysiwyg_composer_fn_func_new_composer_model(RustCallStatus *st) {
    uint64_t h = model(0)->handle;
    (void)st;
    pthread_mutex_unlock(&lock);
    return h;
}
void uniffi_uniffi_wysiwyg_composer_fn_free_composermodel(uint64_t h, RustCallStatus *st) { (void)st; release(model(h)); }

CONTENT(get_content_as_html, serialise_html(&b, &m->s, 0))
CONTENT(get_content_as_message_html, serialise_html(&b, &m->s, 1))
CONTENT(get_content_as_markdown, serialise_markdown(&b, &m->s))
CONTENT(get_content_as_message_markdown, serialise_markdown(&b, &m->s))
CONTENT(get_content_as_plain_text, serialise_plain(&b, &m->s))

FORMAT(bold, toggle_format(m, F_BOLD))
FORMAT(italic, toggle_format(m, F_ITALIC))
FORMAT(strike_through, toggle_format(m, F_STRIKE))
FORMAT(underline, toggle_format(m, F_UNDER))
FORMAT(inline_code, toggle_format(m, F_CODE))
FORMAT(ordered_list, toggle_block(m, B_OL))
FORMAT(unordered_list, toggle_block(m, B_UL))
FORMAT(quote, toggle_block(m, B_QUOTE))
FORMAT(code_block, toggle_block(m, B_CODE))
FORMAT(indent, if (in_list(&m->s) && cur_line(&m->s)->level < 15) { snapshot(m); cur_line(&m->s)->level++; })
FORMAT(unindent, if (in_list(&m->s) && cur_line(&m->s)->level > 0) { snapshot(m); cur_line(&m->s)->level--; })
FORMAT(enter, replace_selection(m, "\n", -1))
FORMAT(undo, if (m->nu) { push(&m->redo, &m->nr, &m->s); state_free(&m->s); m->s = m->undo[--m->nu]; m->pending = 0; })
FORMAT(redo, if (m->nr) { push(&m->undo, &m->nu, &m->s); state_free(&m->s); m->s = m->redo[--m->nr]; m->pending = 0; })

static void delete_step(Model *m, int forward) {
    State *s = &m->s;
    int a, z;
    lo_hi(s, &a, &z);
    if (a == z && forward) z = a + (a + 1 < s->n && s->ch[a].c >= 0xD800 && s->ch[a].c < 0xDC00 ? 2 : 1);
    else if (a == z) a = z - (z >= 2 && s->ch[z - 1].c >= 0xDC00 && s->ch[z - 1].c < 0xE000 ? 2 : 1);
    if (a < 0 || z > s->n) return;
    replace(m, a, z, NULL, 0, -1);
}
FORMAT(backspace, delete_step(m, 0))
FORMAT(delete, delete_step(m, 1))

uint64_t FN(delete_in)(uint64_t h, uint32_t a, uint32_t z, RustCallStatus *st) {
    Model *m = model(h);
    (void)st;
    replace(m, a > INT32_MAX ? INT32_MAX : (int)a, z > INT32_MAX ? INT32_MAX : (int)z, NULL, 0, -1);
    return done(m);
}
uint64_t FN(select)(uint64_t h, uint32_t a, uint32_t z, RustCallStatus *st) {
    Model *m = model(h);
    (void)st;
    m->s.start = a > (uint32_t)m->s.n ? m->s.n : (int)a;
    m->s.end = z > (uint32_t)m->s.n ? m->s.n : (int)z;
    m->pending = 0;
    return done(m);
}
uint64_t FN(replace_text)(uint64_t h, RustBuffer text, RustCallStatus *st) {
    Model *m = model(h);
    char *t = take_string(text);
    (void)st;
    replace_selection(m, t, -1);
    free(t);
    return done(m);
}
uint64_t FN(replace_text_in)(uint64_t h, RustBuffer text, uint32_t a, uint32_t z, RustCallStatus *st) {
    Model *m = model(h);
    char *t = take_string(text);
    (void)st;
    replace_utf8(m, a > INT32_MAX ? INT32_MAX : (int)a, z > INT32_MAX ? INT32_MAX : (int)z, t, -1);
    free(t);
    return done(m);
}
uint64_t FN(replace_text_suggestion)(uint64_t h, RustBuffer text, RustBuffer suggestion, int8_t append_space, RustCallStatus *st) {
    Model *m = model(h);
    char *t = take_string(text);
    int a, z;
    (void)st;
    read_suggestion(suggestion, &a, &z);
    replace_utf8(m, a, z, t, -1);
    if (append_space) add_space(m);
    free(t);
    return done(m);
}
/* A mention replaces the suggestion's range and is followed by a plain space. */
static void insert_mention(Model *m, RustBuffer suggestion, const char *url, const char *text, int kind) {
    int a, z;
    read_suggestion(suggestion, &a, &z);
    replace_utf8(m, a, z, text, add_link(&m->s, url, kind));
    add_space(m);
}
uint64_t FN(insert_mention_at_suggestion)(uint64_t h, RustBuffer url, RustBuffer text, RustBuffer suggestion, RustBuffer attributes, RustCallStatus *st) {
    Model *m = model(h);
    char *u = take_string(url), *t = take_string(text);
    (void)st;
    free(attributes.data);
    insert_mention(m, suggestion, u, t, K_MENTION);
    free(u); free(t);
    return done(m);
}
uint64_t FN(insert_at_room_mention_at_suggestion)(uint64_t h, RustBuffer suggestion, RustCallStatus *st) {
    Model *m = model(h);
    (void)st;
    insert_mention(m, suggestion, "#", "@room", K_ROOM);
    return done(m);
}

/* With a selection, links it; with a cursor inside a link, gives that link the new url. */
uint64_t FN(set_link)(uint64_t h, RustBuffer url, RustBuffer attributes, RustCallStatus *st) {
    Model *m = model(h);
    State *s = &m->s;
    char *u = take_string(url);
    int a, z, id = link_at(s);
    (void)st;
    free(attributes.data);
    lo_hi(s, &a, &z);
    if (a < z) {
        snapshot(m);
        id = add_link(s, u, K_LINK);
        for (int i = a; i < z; i++) if (s->ch[i].c != '\n') s->ch[i].link = (int16_t)id;
    } else if (id >= 0) {
        snapshot(m);
        free(s->lk[id].url);
        s->lk[id].url = strdup(u);
    }
    free(u);
    return done(m);
}
uint64_t FN(set_link_with_text)(uint64_t h, RustBuffer url, RustBuffer text, RustBuffer attributes, RustCallStatus *st) {
    Model *m = model(h);
    char *u = take_string(url), *t = take_string(text);
    (void)st;
    free(attributes.data);
    replace_selection(m, t, add_link(&m->s, u, K_LINK));
    free(u); free(t);
    return done(m);
}
/* Unlinks the selection, or the whole link under the cursor. */
uint64_t FN(remove_links)(uint64_t h, RustCallStatus *st) {
    Model *m = model(h);
    State *s = &m->s;
    int a, z, id = link_at(s);
    (void)st;
    lo_hi(s, &a, &z);
    if (a == z && id >= 0) {
        while (a > 0 && s->ch[a - 1].link == id) a--;
        while (z < s->n && s->ch[z].link == id) z++;
    }
    if (a < z) {
        snapshot(m);
        for (int i = a; i < z; i++) s->ch[i].link = -1;
    }
    return done(m);
}

static uint64_t set_content(uint64_t h, RustBuffer text, RustCallStatus *st, int html) {
    Model *m = model(h);
    char *t = take_string(text);
    Parser p;
    memset(&p, 0, sizeof p);
    state_init(&p.s);
    p.link = -1;
    const char *err = html ? parse_html(&p, t) : (parse_markdown(&p, t), NULL);
    free(t);
    if (err) {
        Buf b = { 0 };
        put_str(&b, err);
        st->code = 1;
        st->error_buf = to_rb(&b);
        state_free(&p.s);
        release(m);
        return 0;
    }
    snapshot(m);
    state_free(&m->s);
    m->s = p.s;
    m->s.start = m->s.end = m->s.n;
    m->pending = 0;
    return done(m);
}
uint64_t FN(set_content_from_html)(uint64_t h, RustBuffer html, RustCallStatus *st) { return set_content(h, html, st, 1); }
uint64_t FN(set_content_from_markdown)(uint64_t h, RustBuffer md, RustCallStatus *st) { return set_content(h, md, st, 0); }

RustBuffer FN(action_states)(uint64_t h, RustCallStatus *st) {
    Model *m = model(h);
    State *s = &m->s;
    Buf b = { 0 };
    uint8_t fmt = fmt_at(m);
    int states[15];
    (void)st;
    for (int i = A_BOLD; i <= A_CODE; i++) states[i] = fmt & 1 << (i - A_BOLD) ? S_REVERSED : S_ENABLED;
    states[A_LINK] = link_at(s) >= 0 && s->lk[link_at(s)].kind == K_LINK ? S_REVERSED : S_ENABLED;
    states[A_UNDO] = m->nu ? S_ENABLED : S_DISABLED;
    states[A_REDO] = m->nr ? S_ENABLED : S_DISABLED;
    states[A_OL] = block_all(s, B_OL) ? S_REVERSED : S_ENABLED;
    states[A_UL] = block_all(s, B_UL) ? S_REVERSED : S_ENABLED;
    states[A_INDENT] = in_list(s) ? S_ENABLED : S_DISABLED;
    states[A_UNINDENT] = in_list(s) && cur_line(s)->level > 0 ? S_ENABLED : S_DISABLED;
    states[A_CODE_BLOCK] = block_all(s, B_CODE) ? S_REVERSED : S_ENABLED;
    states[A_QUOTE] = block_all(s, B_QUOTE) ? S_REVERSED : S_ENABLED;
    put_i32(&b, 14);
    for (int i = A_BOLD; i <= A_QUOTE; i++) { put_i32(&b, i); put_i32(&b, states[i]); }
    release(m);
    return to_rb(&b);
}
RustBuffer FN(get_link_action)(uint64_t h, RustCallStatus *st) {
    Model *m = model(h);
    int a, z, id = link_at(&m->s);
    Buf b = { 0 };
    (void)st;
    lo_hi(&m->s, &a, &z);
    if (id >= 0 && m->s.lk[id].kind == K_LINK) { put_i32(&b, 3); put_str(&b, m->s.lk[id].url); }
    else put_i32(&b, a == z ? 1 : 2);
    release(m);
    return to_rb(&b);
}
/* User ids, room ids and aliases of the mentions in the text, each once, then whether @room is mentioned. */
RustBuffer FN(get_mentions_state)(uint64_t h, RustCallStatus *st) {
    Model *m = model(h);
    State *s = &m->s;
    Buf b = { 0 };
    int room = 0;
    (void)st;
    for (int i = 0; i < s->n; i++) room |= s->ch[i].link >= 0 && s->lk[s->ch[i].link].kind == K_ROOM;
    for (int sigil = 0; sigil < 3; sigil++) {
        const char *ids[64];
        int count = 0;
        for (int i = 0; i < s->n; i++) {
            int id = s->ch[i].link;
            if (id < 0 || s->lk[id].kind != K_MENTION || (i > 0 && s->ch[i - 1].link == id)) continue;
            const char *at = link_id(s->lk[id].url);
            if (*at != "@!#"[sigil] || count == 64) continue;
            int seen = 0;
            for (int j = 0; j < count; j++) seen |= !strcmp(ids[j], at);
            if (!seen) ids[count++] = at;
        }
        put_i32(&b, count);
        for (int j = 0; j < count; j++) put_str(&b, ids[j]);
    }
    put_bytes(&b, room ? "\1" : "\0", 1);
    release(m);
    return to_rb(&b);
}
