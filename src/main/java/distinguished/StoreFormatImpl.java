package distinguished;

import com.bribeza.cache.storage.StoredValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stored text: flag ('0' encrypted, '1' plain), type code ('0' object, '1' list, '2' map, '3' set),
 * then "dataClass;rawClass;" and the data. For a list or set dataClass is the element class; for a
 * map it is the key class and rawClass the value class; unused names are empty.
 */
public class StoreFormatImpl implements StoreFormat {
  private static final char SEPARATOR = ';';

  @Override
  public <T> String format(boolean encrypt, String content, T value) {
    // Null content gives null rather than a stored text.
    if (content == null) {
      return null;
    }
    // Anything that is not a List, Map or Set is stored as an object and keeps both class names
    // empty.
    char typeCode = '0';
    Class<?> dataClass = null;
    Class<?> rawClass = null;
    // List is tested before Set, so a class that is both is stored as a list.
    if (value instanceof List) {
      typeCode = '1';
      // The class comes from the first non-null element. An empty or all-null collection leaves
      // the name empty.
      dataClass = firstClass((Collection<?>) value);
    } else if (value instanceof Map) {
      typeCode = '2';
      Map<?, ?> map = (Map<?, ?>) value;
      dataClass = firstClass(map.keySet());
      rawClass = firstClass(map.values());
    } else if (value instanceof Set) {
      typeCode = '3';
      dataClass = firstClass((Collection<?>) value);
    }
    String flag = encrypt ? StoredValue.ENCRYPTED_FLAG : StoredValue.PLAIN_FLAG;
    // With flag F, a list of Strings becomes F + "1java.lang.String;;" + content.
    return flag + typeCode + name(dataClass) + SEPARATOR + name(rawClass) + SEPARATOR + content;
  }

  @Override
  public StoredValue parse(String stored) {
    // Four characters is the minimum: flag, type code and two separators with empty class names.
    if (stored == null || stored.length() < 4) {
      return null;
    }
    // The search starts past the flag and type code. Class names hold no ';', so a ';' inside the
    // content is never mistaken for one.
    int first = stored.indexOf(SEPARATOR, 2);
    int second = first < 0 ? -1 : stored.indexOf(SEPARATOR, first + 1);
    if (second < 0) {
      return null;
    }
    // A class that no longer loads becomes null instead of failing the parse.
    return new StoredValue(String.valueOf(stored.charAt(0)), stored.charAt(1), stored.substring(second + 1),
        load(stored.substring(2, first)), load(stored.substring(first + 1, second)));
  }

  private static Class<?> firstClass(Collection<?> items) {
    for (Object item : items) {
      if (item != null) {
        return item.getClass();
      }
    }
    return null;
  }

  private static String name(Class<?> type) {
    return type == null ? "" : type.getName();
  }

  private static Class<?> load(String name) {
    if (name.isEmpty()) {
      return null;
    }
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
