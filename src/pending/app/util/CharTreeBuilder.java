package app.util;

import app.analytics2.CollectionFactory;
import chartree.CharTreeNode;
import checks.ArgumentChecker;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CharTreeBuilder {

  public static CharTreeNode buildCharTree(
      List data,
      Function1 getLength,
      Function2 getCodePoint) {
    Object maxEntry = CollectionsKt.maxByOrNull(data, getLength);
    if (maxEntry == null) {
      CollectionFactory.throwNoSuchElement("Unable to build char tree from an empty list");
      return null;
    }
    int maxLength = ((Number) getLength.invoke(maxEntry)).intValue();
    if (!data.isEmpty()) {
      Iterator it = data.iterator();
      while (it.hasNext()) {
        if (((Number) getLength.invoke(it.next())).intValue() == 0) {
          ArgumentChecker.fail("There should be no empty entries");
          return null;
        }
      }
    }
    ArrayList charTreeLevel = new ArrayList();
    addCharTreeLevel(charTreeLevel, data, 0, getLength, getCodePoint);
    ((java.util.ArrayList) charTreeLevel).trimToSize();
    List emptyNode = EmptyList.INSTANCE;
    CharTreeNode rootNode = new CharTreeNode('\u0000', emptyNode, charTreeLevel);
    return rootNode;
  }

  public static void addCharTreeLevel(
      ArrayList nextLetterNodes,
      List currentLevel,
      int currentLetterIndex,
      Function1 getLength,
      Function2 getCodePoint) {
    // Group the entries by their character at the current index, keeping insertion order
    Map letterGroups = new LinkedHashMap();
    for (Object item : currentLevel) {
      Character letter = (Character) getCodePoint.invoke(item, currentLetterIndex);
      Object group = letterGroups.get(letter);
      if (group == null) {
        group = new ArrayList();
        letterGroups.put(letter, group);
      }
      ((List) group).add(item);
    }
    Iterator<Map.Entry> entryIt = letterGroups.entrySet().iterator();
    while (entryIt.hasNext()) {
      Map.Entry entry = entryIt.next();
      char nodeChar = ((Character) entry.getKey()).charValue();
      List letterGroup = (List) entry.getValue();
      int nextLetterIndex = currentLetterIndex + 1;
      ArrayList childTreeLevel = new ArrayList();
      ArrayList hasChildren = new ArrayList();
      for (Object item : letterGroup) {
        if (((Number) getLength.invoke(item)).intValue() > nextLetterIndex) {
          hasChildren.add(item);
        }
      }
      addCharTreeLevel(childTreeLevel, hasChildren, nextLetterIndex, getLength, getCodePoint);
      ((java.util.ArrayList) childTreeLevel).trimToSize();
      // Entries that end exactly at this character
      ArrayList endNodes = new ArrayList();
      for (Object item : letterGroup) {
        if (((Number) getLength.invoke(item)).intValue() == nextLetterIndex) {
          endNodes.add(item);
        }
      }
      CharTreeNode node = new CharTreeNode(nodeChar, endNodes, childTreeLevel);
      nextLetterNodes.add(node);
    }
  }

  public static long[] toLongArray(Serializable bytes) {
    if (bytes instanceof int[]) {
      int[] ints = (int[]) bytes;
      long[] longs = new long[ints.length];
      for (int i = 0; i < ints.length; i++) {
        longs[i] = ints[i];
      }
      return longs;
    }
    if (bytes instanceof long[]) {
      return (long[]) bytes;
    }
    return null;
  }

  public static boolean startsWithBytes(byte[] arr2, byte[] arr1) {
    if (arr1 == null || arr2.length < arr1.length) return false;
    for (int i = 0; i < arr1.length; i++) {
      if (arr1[i] != arr2[i]) return false;
    }
    return true;
  }
}
