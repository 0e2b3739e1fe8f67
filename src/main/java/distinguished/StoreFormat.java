package distinguished;

import com.bribeza.cache.storage.StoredValue;

/**
 * The text form of a stored cache value: the encryption flag, the type code, the classes needed to
 * read the value back, then the (possibly encrypted) JSON.
 */
public interface StoreFormat {
  /**
   * @param encrypt whether content is encrypted
   * @param content the serialized (and possibly encrypted) value
   * @param value   the value itself, which gives the type code and classes
   * @return the text to store
   */
  <T> String format(boolean encrypt, String content, T value);

  /**
   * @return the stored value read from text written by {@link #format}, or null if it is not one
   */
  StoredValue parse(String stored);
}
