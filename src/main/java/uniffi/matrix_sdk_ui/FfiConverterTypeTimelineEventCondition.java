/*
 * Decodes a TimelineEventCondition from a ByteBuffer holding a serialized value. A 4-byte variant
 * tag picks one of five condition kinds, and two of those kinds have more bytes after the tag in
 * the same buffer. readCondition is the only member, and it reads strictly in sequence: each
 * getInt or getLong moves the buffer's position forward, and what is read next depends on the tag
 * just read. Event-type payloads map a second 1-based tag to a shared TimelineEventType singleton,
 * except tag 67, which reads an 8-byte handle. Membership payloads index the
 * MembershipChangeFilter enum, and unknown tags go to an error helper with a fixed message.
 */
package uniffi.matrix_sdk_ui;

import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

import java.nio.ByteBuffer;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import uniffi.ruma_events.PrivateString;
import uniffi.ruma_events.TimelineEventType;
import uniffi.ruma_events.TimelineEventType$Audio;
import uniffi.ruma_events.TimelineEventType$Beacon;
import uniffi.ruma_events.TimelineEventType$BeaconInfo;
import uniffi.ruma_events.TimelineEventType$CallAnswer;
import uniffi.ruma_events.TimelineEventType$CallCandidates;
import uniffi.ruma_events.TimelineEventType$CallHangup;
import uniffi.ruma_events.TimelineEventType$CallInvite;
import uniffi.ruma_events.TimelineEventType$CallMember;
import uniffi.ruma_events.TimelineEventType$CallNegotiate;
import uniffi.ruma_events.TimelineEventType$CallNotify;
import uniffi.ruma_events.TimelineEventType$CallReject;
import uniffi.ruma_events.TimelineEventType$CallSdpStreamMetadataChanged;
import uniffi.ruma_events.TimelineEventType$CallSelectAnswer;
import uniffi.ruma_events.TimelineEventType$Custom;
import uniffi.ruma_events.TimelineEventType$Emote;
import uniffi.ruma_events.TimelineEventType$Encrypted;
import uniffi.ruma_events.TimelineEventType$File;
import uniffi.ruma_events.TimelineEventType$Image;
import uniffi.ruma_events.TimelineEventType$KeyVerificationAccept;
import uniffi.ruma_events.TimelineEventType$KeyVerificationCancel;
import uniffi.ruma_events.TimelineEventType$KeyVerificationDone;
import uniffi.ruma_events.TimelineEventType$KeyVerificationKey;
import uniffi.ruma_events.TimelineEventType$KeyVerificationMac;
import uniffi.ruma_events.TimelineEventType$KeyVerificationReady;
import uniffi.ruma_events.TimelineEventType$KeyVerificationStart;
import uniffi.ruma_events.TimelineEventType$Location;
import uniffi.ruma_events.TimelineEventType$MemberHints;
import uniffi.ruma_events.TimelineEventType$Message;
import uniffi.ruma_events.TimelineEventType$PolicyRuleRoom;
import uniffi.ruma_events.TimelineEventType$PolicyRuleServer;
import uniffi.ruma_events.TimelineEventType$PolicyRuleUser;
import uniffi.ruma_events.TimelineEventType$PollEnd;
import uniffi.ruma_events.TimelineEventType$PollResponse;
import uniffi.ruma_events.TimelineEventType$PollStart;
import uniffi.ruma_events.TimelineEventType$Reaction;
import uniffi.ruma_events.TimelineEventType$RoomAvatar;
import uniffi.ruma_events.TimelineEventType$RoomCanonicalAlias;
import uniffi.ruma_events.TimelineEventType$RoomCreate;
import uniffi.ruma_events.TimelineEventType$RoomEncrypted;
import uniffi.ruma_events.TimelineEventType$RoomEncryption;
import uniffi.ruma_events.TimelineEventType$RoomGuestAccess;
import uniffi.ruma_events.TimelineEventType$RoomHistoryVisibility;
import uniffi.ruma_events.TimelineEventType$RoomImagePack;
import uniffi.ruma_events.TimelineEventType$RoomJoinRules;
import uniffi.ruma_events.TimelineEventType$RoomLanguage;
import uniffi.ruma_events.TimelineEventType$RoomMember;
import uniffi.ruma_events.TimelineEventType$RoomMessage;
import uniffi.ruma_events.TimelineEventType$RoomName;
import uniffi.ruma_events.TimelineEventType$RoomPinnedEvents;
import uniffi.ruma_events.TimelineEventType$RoomPolicy;
import uniffi.ruma_events.TimelineEventType$RoomPowerLevels;
import uniffi.ruma_events.TimelineEventType$RoomRedaction;
import uniffi.ruma_events.TimelineEventType$RoomRetention;
import uniffi.ruma_events.TimelineEventType$RoomServerAcl;
import uniffi.ruma_events.TimelineEventType$RoomThirdPartyInvite;
import uniffi.ruma_events.TimelineEventType$RoomTombstone;
import uniffi.ruma_events.TimelineEventType$RoomTopic;
import uniffi.ruma_events.TimelineEventType$RtcDecline;
import uniffi.ruma_events.TimelineEventType$RtcNotification;
import uniffi.ruma_events.TimelineEventType$SpaceChild;
import uniffi.ruma_events.TimelineEventType$SpaceParent;
import uniffi.ruma_events.TimelineEventType$Sticker;
import uniffi.ruma_events.TimelineEventType$UnstablePollEnd;
import uniffi.ruma_events.TimelineEventType$UnstablePollResponse;
import uniffi.ruma_events.TimelineEventType$UnstablePollStart;
import uniffi.ruma_events.TimelineEventType$Video;
import uniffi.ruma_events.TimelineEventType$Voice;

/**
 * The class is abstract and holds only the static reader, so callers decode through the class
 * itself rather than through an instance; it still declares the RustBuffer converter interface for
 * TimelineEventCondition.
 */
public abstract class FfiConverterTypeTimelineEventCondition implements FfiConverterRustBuffer<TimelineEventCondition> {
    // Reads a variant tag, then the variant's payload (event type or membership filter) if it has one.
    public static TimelineEventCondition readCondition(ByteBuffer buf) {
        // The outer tag is 1-based: 1 is an event-type condition, 2 a membership change, and 3 to
        // 5 are conditions with no payload. It must be read first because it decides how many more
        // bytes belong to this value. For example, tag 3 uses only these 4 bytes, while tag 1 with
        // inner tag 67 uses 4 + 4 + 8 = 16.
        switch (buf.getInt()) {
            case 1: {
                // Starts as null and gets its value from whichever inner case matches; the default
                // branch does not assign it.
                TimelineEventType type = null;
                // A second 4-byte tag, read right after the outer one, selects the event type.
                // Tags 1 to 66 each name a type with no payload, held as a singleton INSTANCE, so
                // no further bytes are read for them.
                switch (buf.getInt()) {
                    // The mapping goes by number, not by name: inner tag 22 yields Message while
                    // 32 yields RoomMessage. Changing any case number changes which type the same
                    // bytes decode to, and every number must match the encoding side.
                    case 1: type = TimelineEventType$Audio.INSTANCE; break;
                    case 2: type = TimelineEventType$CallAnswer.INSTANCE; break;
                    case 3: type = TimelineEventType$CallInvite.INSTANCE; break;
                    case 4: type = TimelineEventType$CallHangup.INSTANCE; break;
                    case 5: type = TimelineEventType$CallCandidates.INSTANCE; break;
                    case 6: type = TimelineEventType$CallNegotiate.INSTANCE; break;
                    case 7: type = TimelineEventType$CallReject.INSTANCE; break;
                    case 8: type = TimelineEventType$CallSdpStreamMetadataChanged.INSTANCE; break;
                    case 9: type = TimelineEventType$CallSelectAnswer.INSTANCE; break;
                    case 10: type = TimelineEventType$Emote.INSTANCE; break;
                    case 11: type = TimelineEventType$Encrypted.INSTANCE; break;
                    case 12: type = TimelineEventType$File.INSTANCE; break;
                    case 13: type = TimelineEventType$Image.INSTANCE; break;
                    case 14: type = TimelineEventType$KeyVerificationReady.INSTANCE; break;
                    case 15: type = TimelineEventType$KeyVerificationStart.INSTANCE; break;
                    case 16: type = TimelineEventType$KeyVerificationCancel.INSTANCE; break;
                    case 17: type = TimelineEventType$KeyVerificationAccept.INSTANCE; break;
                    case 18: type = TimelineEventType$KeyVerificationKey.INSTANCE; break;
                    case 19: type = TimelineEventType$KeyVerificationMac.INSTANCE; break;
                    case 20: type = TimelineEventType$KeyVerificationDone.INSTANCE; break;
                    case 21: type = TimelineEventType$Location.INSTANCE; break;
                    case 22: type = TimelineEventType$Message.INSTANCE; break;
                    case 23: type = TimelineEventType$PollStart.INSTANCE; break;
                    // Stable and unstable poll variants get separate, adjacent numbers (23/24,
                    // 25/26, 27/28), so each decodes to its own type.
                    case 24: type = TimelineEventType$UnstablePollStart.INSTANCE; break;
                    case 25: type = TimelineEventType$PollResponse.INSTANCE; break;
                    case 26: type = TimelineEventType$UnstablePollResponse.INSTANCE; break;
                    case 27: type = TimelineEventType$PollEnd.INSTANCE; break;
                    case 28: type = TimelineEventType$UnstablePollEnd.INSTANCE; break;
                    case 29: type = TimelineEventType$Beacon.INSTANCE; break;
                    case 30: type = TimelineEventType$Reaction.INSTANCE; break;
                    case 31: type = TimelineEventType$RoomEncrypted.INSTANCE; break;
                    case 32: type = TimelineEventType$RoomMessage.INSTANCE; break;
                    case 33: type = TimelineEventType$RoomRedaction.INSTANCE; break;
                    case 34: type = TimelineEventType$Sticker.INSTANCE; break;
                    case 35: type = TimelineEventType$Video.INSTANCE; break;
                    case 36: type = TimelineEventType$Voice.INSTANCE; break;
                    case 37: type = TimelineEventType$CallNotify.INSTANCE; break;
                    case 38: type = TimelineEventType$RtcNotification.INSTANCE; break;
                    case 39: type = TimelineEventType$RtcDecline.INSTANCE; break;
                    // Tags 40 to 66 cover policy, room-state and space types, but not in
                    // alphabetical order, so look up a type by its number.
                    case 40: type = TimelineEventType$PolicyRuleRoom.INSTANCE; break;
                    case 41: type = TimelineEventType$PolicyRuleServer.INSTANCE; break;
                    case 42: type = TimelineEventType$PolicyRuleUser.INSTANCE; break;
                    case 43: type = TimelineEventType$RoomAvatar.INSTANCE; break;
                    case 44: type = TimelineEventType$RoomCanonicalAlias.INSTANCE; break;
                    case 45: type = TimelineEventType$RoomCreate.INSTANCE; break;
                    case 46: type = TimelineEventType$RoomEncryption.INSTANCE; break;
                    case 47: type = TimelineEventType$RoomGuestAccess.INSTANCE; break;
                    case 48: type = TimelineEventType$RoomHistoryVisibility.INSTANCE; break;
                    case 49: type = TimelineEventType$RoomImagePack.INSTANCE; break;
                    case 50: type = TimelineEventType$RoomJoinRules.INSTANCE; break;
                    case 51: type = TimelineEventType$RoomLanguage.INSTANCE; break;
                    case 52: type = TimelineEventType$RoomMember.INSTANCE; break;
                    case 53: type = TimelineEventType$RoomName.INSTANCE; break;
                    case 54: type = TimelineEventType$RoomPinnedEvents.INSTANCE; break;
                    case 55: type = TimelineEventType$RoomPolicy.INSTANCE; break;
                    case 56: type = TimelineEventType$RoomPowerLevels.INSTANCE; break;
                    case 57: type = TimelineEventType$RoomRetention.INSTANCE; break;
                    case 58: type = TimelineEventType$RoomServerAcl.INSTANCE; break;
                    case 59: type = TimelineEventType$RoomThirdPartyInvite.INSTANCE; break;
                    case 60: type = TimelineEventType$RoomTombstone.INSTANCE; break;
                    case 61: type = TimelineEventType$RoomTopic.INSTANCE; break;
                    case 62: type = TimelineEventType$SpaceChild.INSTANCE; break;
                    case 63: type = TimelineEventType$SpaceParent.INSTANCE; break;
                    case 64: type = TimelineEventType$BeaconInfo.INSTANCE; break;
                    case 65: type = TimelineEventType$CallMember.INSTANCE; break;
                    case 66: type = TimelineEventType$MemberHints.INSTANCE; break;
                    // This is the only inner tag with a payload. An 8-byte value follows it, so
                    // the buffer must have 8 more bytes remaining here, or getLong throws
                    // BufferUnderflowException.
                    case 67: {
                        // Custom event types carry a native string handle
                        long handle = buf.getLong();
                        // The handle is wrapped in a PrivateString that becomes the Custom type's
                        // value. Unlike the singletons above, each Custom decode creates new
                        // objects.
                        type = new TimelineEventType$Custom(new PrivateString(handle));
                        break;
                    }
                    // Any inner tag outside 1 to 67, including 0 or a negative value, reaches this
                    // branch, which passes the fixed message to the error helper without assigning
                    // a type.
                    default:
                        Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                        break;
                }
                // Construction sits after the inner switch, so every valid inner tag, singleton or
                // Custom, shares one EventType wrapper step.
                return new TimelineEventCondition$EventType(type);
            }
            // The membership variant carries one more 4-byte tag that selects a
            // MembershipChangeFilter constant.
            case 2: {
                MembershipChangeFilter filter;
                try {
                    // The tag is 1-based, so 1 is subtracted before indexing values(): tag 1
                    // selects the first declared constant and tag 3 the third. Reordering the
                    // enum's constants therefore changes what each tag means.
                    filter = MembershipChangeFilter.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                    return null;
                }
                return new TimelineEventCondition$MembershipChange(filter);
            }
            // Tags 3 to 5 carry no payload, so only the outer 4 bytes are consumed and a shared
            // singleton is returned.
            case 3: return TimelineEventCondition$ProfileChange.INSTANCE;
            case 4: return TimelineEventCondition$AnyCustomMessageLikeEvent.INSTANCE;
            case 5: return TimelineEventCondition$AnyCustomStateEvent.INSTANCE;
            // Outer tags outside 1 to 5, including 0 and negatives, go to the same error helper
            // with the fixed message.
            default:
                Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
