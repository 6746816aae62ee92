/*
 * Walks the iterator of m_2.e applied to the sequence with a Comparator2(8) to its end and returns
 * the last element; if there is none, it calls CollectionFactory.throwNoSuchElement.
 */
package app.util;

import app.analytics2.CollectionFactory;
import app.dashboard.compose.Comparator2;
import ft.m_2;
import java.util.Iterator;
import o7.a0_2;
import o7.c0;

public abstract class SequenceUtils {

  public static a0_2 lastElementOrNull(final c0 sequence) {
    Iterator it = m_2.e(sequence, new Comparator2(8)).iterator();
    if (!it.hasNext()) {
      CollectionFactory.throwNoSuchElement("Sequence is empty.");
      return null;
    }
    Object lastEntry = it.next();
    while (it.hasNext()) {
      lastEntry = it.next();
    }
    return (a0_2) lastEntry;
  }
}
