package io.element.android.libraries.voicerecorder.impl

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import io.element.android.libraries.voicerecorder.impl.di.AudioConfig
import io.element.android.libraries.voicerecorder.impl.di.VoiceFileConfig
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Records the device's microphone (AudioRecord, 16-bit mono) into an Ogg Opus file of the cache: each 20 ms frame is one Opus packet
 * (Concentus, a Java Opus encoder), one packet an Ogg page. [state] gives the time recorded, then the finished recording.
 */
class DefaultVoiceRecorder(private val context: Context, private val audioConfig: AudioConfig, private val fileConfig: VoiceFileConfig) {
    sealed interface State {
        data object Idle : State
        data class Recording(val elapsed: Long) : State
        data class Finished(val file: File, val mimeType: String, val duration: Long) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state = mutableState.asStateFlow()
    private var job: Job? = null

    @Volatile private var recording = false

    /** Starts recording in [scope]; the app must hold the permission to record. */
    @SuppressLint("MissingPermission")
    fun startRecord(scope: CoroutineScope) {
        val rate = audioConfig.sampleRate
        val frame = ShortArray(rate / 50)
        val minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, frame.size * 2))
        val file = File(File(context.cacheDir, fileConfig.cacheSubdir).apply { mkdirs() }, "voice-${System.currentTimeMillis()}.${fileConfig.fileExt}")
        val writer = OggOpusWriter(file, rate, audioConfig.bitRate)
        record.startRecording()
        recording = true
        mutableState.value = State.Recording(0)
        job = scope.launch(Dispatchers.IO) {
            var samples = 0L
            var filled = 0
            try {
                while (recording) {
                    val read = record.read(frame, filled, frame.size - filled)
                    if (read <= 0) {
                        delay(10)
                        continue
                    }
                    filled += read
                    samples += read
                    if (filled == frame.size) writer.write(frame, samples).also { filled = 0 }
                    mutableState.value = State.Recording(samples * 1000 / rate)
                }
                if (filled > 0) writer.write(frame.apply { fill(0, filled) }, samples)
            } finally {
                record.stop()
                record.release()
                try {
                    writer.close()
                } finally {
                    mutableState.value = State.Finished(file, fileConfig.mimeType, samples * 1000 / rate)
                }
            }
        }
    }

    /** Stops recording; the recording is then finished. */
    suspend fun stopRecord() {
        recording = false
        job?.join()
    }

    /** Drops the finished recording. */
    fun deleteRecording() {
        (mutableState.value as? State.Finished)?.file?.delete()
        mutableState.value = State.Idle
    }
}

/** An Ogg Opus file of mono audio: the OpusHead and OpusTags pages, then a page per packet, the last one ending the stream. */
private class OggOpusWriter(file: File, private val sampleRate: Int, bitRate: Int) {
    private val out = file.outputStream().buffered()
    private val encoder = OpusEncoder(sampleRate, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { bitrate = bitRate }
    private val serial = file.name.hashCode()
    private var sequence = 0
    private var pending: Pair<ByteArray, Long>? = null

    init {
        page(buffer(19).put("OpusHead".toByteArray()).put(1).put(1).putShort(0).putInt(sampleRate).putShort(0).put(0).array(), 0, 2)
        val vendor = "Concentus".toByteArray()
        page(buffer(16 + vendor.size).put("OpusTags".toByteArray()).putInt(vendor.size).put(vendor).putInt(0).array(), 0, 0)
    }

    /** Encodes [frame], whose end is at [end] samples of the recording. */
    fun write(frame: ShortArray, end: Long) {
        val packet = ByteArray(1275)
        val size = encoder.encode(frame, 0, frame.size, packet, 0, packet.size)
        pending?.let { (data, granule) -> page(data, granule, 0) }
        pending = packet.copyOf(size) to end * 48_000 / sampleRate
    }

    fun close() {
        val (data, granule) = pending ?: (ByteArray(0) to 0L)
        page(data, granule, 4)
        out.close()
    }

    private fun buffer(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    /** One page of [packet], at [granule] samples (at 48 kHz), with the header [flags] (2 begins the stream, 4 ends it). */
    private fun page(packet: ByteArray, granule: Long, flags: Int) {
        val lacing = ByteArray(packet.size / 255 + 1) { if (it < packet.size / 255) -1 else (packet.size % 255).toByte() }
        val header = buffer(27 + lacing.size).put("OggS".toByteArray()).put(0).put(flags.toByte()).putLong(granule).putInt(serial)
            .putInt(sequence++).putInt(0).put(lacing.size.toByte()).put(lacing)
        header.putInt(22, crc(crc(0, header.array()), packet))
        out.write(header.array())
        out.write(packet)
    }

    /** The Ogg CRC-32 (polynomial 0x04C11DB7, unreflected, from 0) of [bytes], continuing [start]. */
    private fun crc(start: Int, bytes: ByteArray) = bytes.fold(start) { crc, byte ->
        (0 until 8).fold(crc xor ((byte.toInt() and 0xff) shl 24)) { c, _ -> if (c < 0) (c shl 1) xor 0x04C11DB7 else c shl 1 }
    }
}
