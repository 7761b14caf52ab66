// Stand-in for the UniFFI scaffolding the C stand-ins of native libraries share: the RustBuffer and RustCallStatus
// layouts, the rustbuffer_alloc/rustbuffer_free pair each component exports, and reading string and i32 arguments.
#pragma once
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

static inline RustBuffer rb_alloc(uint64_t size) {
    RustBuffer b = {size, size, malloc(size ? size : 1)};
    return b;
}

// Takes the raw UTF-8 bytes of a string argument and frees its buffer.
static inline char *take_string(RustBuffer b) {
    char *s = malloc(b.len + 1);
    memcpy(s, b.data, b.len);
    s[b.len] = 0;
    free(b.data);
    return s;
}

// Big-endian, the layout of the Kotlin converters.
static inline uint32_t get_i32(const uint8_t *p) { return (uint32_t)p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3]; }

#define BUFFER_FUNCTIONS(component) \
    RustBuffer ffi_##component##_rustbuffer_alloc(uint64_t size, RustCallStatus *st) { return rb_alloc(size); } \
    void ffi_##component##_rustbuffer_free(RustBuffer b, RustCallStatus *st) { free(b.data); }
