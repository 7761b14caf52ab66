package uniffi.wysiwyg_composer;

import java.util.List;

/** The users, rooms and room aliases mentioned in the content, and whether it mentions @room. */
public record MentionsState(List<String> userIds, List<String> roomIds, List<String> roomAliases, boolean hasAtRoomMention) {
}
