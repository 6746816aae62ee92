/*
 * Searches and walks a group array stored as five ints per group, and joins per-surface futures
 * into one. The fourth int of a group's record plus its index gives the next sibling's index, and
 * the group's children lie between the following index and that sibling. The two collectors climb
 * from one group through its parents until the parent index is negative, feeding each level to
 * collector.z and returning the collected list. combineTasks turns each surface into a future,
 * joins them all, then wraps the result twice.
 */
package app.util

object UserInfoProvider {
   var shared: rb.b_2? = null

   fun findGroupIndex(reader: r2.v1_2, key: r2.s_2, start: Int, end: Int): Int? {
      val groups: IntArray = reader.b
      var group: Int = start

      while (true) {
         if (group >= end) {
            return null
         }

         val next: Int = groups[group * 5 + 3] + group
         // A group matches only if all three checks pass and slot 0 holds an r2.r1_2 whose value
         // is an r2.n_2 with a equal to key.
         if (reader.j(group) && reader.i(group) == 206 && reader.p(groups, group) == r2.q_2.e) {
            val holder = reader.h(group, 0) as? r2.r1_2
            val value = holder?.a
            val reference = value as? r2.n_2
            if (reference != null && reference.a == key) {
               return group
            }
         }

         // Children are searched depth-first from group + 1 up to the sibling index, so a nested
         // match is returned before any later sibling is examined.
         if (reader.d(group)) {
            val found = findGroupIndex(reader, key, group + 1, next)
            if (found != null) {
               return found
            }
         }

         group = next
      }
   }

   fun collectKeys(reader: r2.v1_2, group: Int, data: Int?): ArrayList<*> {
      var current: Any? = data
      val collector: androidx.fragment.app.l = f3.i_2(reader)
      var index: Int = group
      var parent: Int = reader.q(group)
      var anchor = reader.a(group)

      while (index >= 0) {
         val objectKey: Any? = if (reader.k(index)) reader.p(reader.b, index) else r2.k_2.a
         collector.z(reader.i(index), objectKey, reader.a.n(index), current)
         // Each higher level receives the anchor of the level below it as its data, so only the
         // first call gets the data argument.
         current = anchor
         if (parent >= 0) {
            anchor = reader.a(parent)
            val nextParent = reader.q(parent)
            index = parent
            parent = nextParent
         } else {
            index = parent
         }
      }

      return collector.a as ArrayList<*>
   }

   fun collectNodes(writer: r2.z1_2, startData: Int?, group: Int, parent: Int?): List<*> {
      var data: Any? = startData
      // Nothing is collected, and js.s_2.a is returned, when writer.w is set or writer.p() is 0.
      if (!writer.w && writer.p() != 0) {
         val collector: androidx.fragment.app.l = f3.i_2(writer)
         var parentGroup: Int
         if (parent != null) {
            parentGroup = parent
         } else {
            parentGroup = writer.v
            if (parentGroup < 0) {
               parentGroup = writer.E(writer.b, group)
            }
         }

         // Without startData the data is derived as writer.i minus writer.N for the group's
         // address, plus the delta stored for the group or 0; e.g. 40 - 12 + 3 gives 31.
         if (startData == null) {
            val slotIndex = writer.i - writer.N(writer.b, writer.r(group))
            val deltas = writer.s
            val delta = (deltas?.b(group) as y0.f0_2?)?.b ?: 0
            data = slotIndex + delta
         }

         var current: Int = group
         var currentKey: Int
         if (writer.r(current) * 5 < writer.b.size) {
            currentKey = writer.s(current)
         } else {
            val grandParent = if (parentGroup >= 0) writer.E(writer.b, parentGroup) else parentGroup
            currentKey = writer.s(parentGroup)
            current = parentGroup
            parentGroup = grandParent
         }

         while (current >= 0) {
            val address = writer.r(current)
            collector.z(
               currentKey,
               if ((writer.b[address * 5 + 1] and 0x20000000) != 0) writer.t(current) else r2.k_2.a,
               writer.O(current),
               data
            )
            data = writer.b(current)
            if (parentGroup >= 0) {
               val nextParent = writer.E(writer.b, parentGroup)
               currentKey = writer.s(parentGroup)
               current = parentGroup
               parentGroup = nextParent
            } else {
               current = parentGroup
            }
         }

         return collector.a as ArrayList<*>
      } else {
         return js.s_2.a
      }
   }

   fun combineTasks(surfaces: List<*>, executor: i0.g_2, scheduledExecutor: i0.c): h5.l {
      val futures = ArrayList<Any?>()
      val iterator = surfaces.iterator()

      while (iterator.hasNext()) {
         futures.add(j0.i_2.d((iterator.next() as g0.j0_2).c()))
      }

      val combined = j0.l(ArrayList(futures), false, gm.c7_2.a())

      val withTimeout: h5.l = gm.n6.a(j0.f_2(5000L, combined, scheduledExecutor))
      return gm.n6.a(com.google.firebase.messaging.m_2(withTimeout, executor, surfaces, 2))
   }
}
