package unnamed;

import java.nio.ByteBuffer;

/**
 * A message codec for encoding messages.
 */
public interface MessageCodec {
  /**
   * Given a byte buffer, decodes an event
   * @param bb The byte buffer
   * @return The decoded event
   */
  CodecEvent decodeEvent(ByteBuffer bb);

  /**
   * Given an event encodes into a byte buffer
   * @param event The event
   * @return The byte buffer
   */
  ByteBuffer encodeEvent(CodecEvent event);

  /**
   * Given a value encodes into a byte buffer
   * @param value The value
   * @return The byte buffer
   */
  ByteBuffer encodeValue(Object value);

  /**
   * Given three strings and params creates a message byte buffer
   * @return The byte buffer
   */
  ByteBuffer encodeMessage(String name, String filename, Object params, String signatures);

  /**
   * Given two strings and params creates a request byte buffer
   * @return The byte buffer
   */
  ByteBuffer encodeRequest(String name, String filename, Object params);

  /**
   * Given a value byte buffer, decodes a value
   * @param bb The byte buffer
   * @return A decoded object
   */
  Object decodeValue(ByteBuffer bb);
}
