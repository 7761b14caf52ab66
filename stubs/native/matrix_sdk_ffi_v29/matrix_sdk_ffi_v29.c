// Stand-in of a matrix_sdk_ffi built for an older UniFFI contract (29): the tests load it to see the bindings refuse it.
#define UNIFFI_CONTRACT_VERSION 29
#include "../matrix_sdk_ffi/matrix_sdk_ffi.c"
