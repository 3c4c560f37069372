package app.db.dao;

import K0.K_2;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Holds up to three values whose meaning depends on the constructor that was used. */
public final class StateStack {
   public final Object root;
   public Object stack;
   public Object current;

   /**
    * With this constructor, stack holds a q.b_2 and current holds a k.s_2 map. addPath and
    * dispatch cast to exactly these types.
    */
   public StateStack(u0.p_2 root) {
      this.root = root;
      this.stack = new q.b_2(1);
      k.s_2 map = new k.s_2();
      map.a = k.E_2.a;
      map.b = k.k_2.a;
      map.c = l.a_2.c;
      map.c(k.E_2.f(10));
      this.current = map;
   }

   /**
    * With this constructor, stack and current hold BookmarkUpdater instances. DeleteOlderThanTask
    * reads current, and the other two objects built here are not kept.
    */
   public StateStack(AppDatabase_Impl database) {
      this.root = database;
      new BookmarkAdapter(database, 3);
      this.stack = new BookmarkUpdater(database, 5);
      this.current = new BookmarkUpdater(database, 6);
      new BookmarkUpdater(database, 7);
   }

   public StateStack(h0.b_2 current) {
      this.current = current;
      this.root = new A1.f_2(this);
   }

   /**
    * current captures the value of root at construction. hasChanged compares against that captured
    * value.
    */
   public StateStack(K_2 root, StateStack stack) {
      this.root = root;
      this.stack = stack;
      this.current = root.getValue();
   }

   /**
    * root also serves as the starting current. clear resets current back to it.
    */
   public StateStack(w0.D_2 root) {
      this.root = root;
      this.stack = new ArrayList<>();
      this.current = root;
   }

   public StateStack() {
      this.root = new J0.b_2();
      J0.c_2 state = new J0.c_2();
      state.a = J0.a_2.a;
      state.b = J0.a_2.b;
      state.c = 0;
      this.stack = state;
      this.current = new A1.g_2(8);
   }

   /**
    * Records the node chain for one pointer under rootNode and maps pointerId to the nodes it hit.
    * If prune is set, every recorded entry is then passed to each root child.
    */
   public void addPath(long pointerId, List nodes, boolean prune) {
      q.b_2 rootNode = (q.b_2) this.stack;
      k.s_2 map = (k.s_2) this.current;
      // Empty the map before the path is rebuilt.
      map.e = 0;
      long[] metadata = map.a;
      if (metadata != k.E_2.a) {
         f2.k_2.Z(metadata);
         long[] clearedMetadata = map.a;
         int capacity = map.d;
         int index = capacity >> 3;
         long word = clearedMetadata[index];
         long mask = 255L << ((capacity & 7) << 3);
         // The byte at index capacity is set to all ones. For example, capacity 8 gives word 1
         // with shift 0, and capacity 15 gives word 1 with shift 56.
         clearedMetadata[index] = word & ~mask | mask;
      }
      f2.k_2.Y(map.c, 0, map.d);
      map.f = k.E_2.c(map.d) - map.e;
      int size = nodes.size();
      q.b_2 parent = rootNode;
      // While set, existing children matching the path are reused.
      int merging = 1;
      // Each node becomes the parent of the next one, so nodes form a single chain below rootNode.
      for (int nodeIndex = 0; nodeIndex < size; nodeIndex++) {
         Y.p_2 modifierNode = (Y.p_2) nodes.get(nodeIndex);
         q0.g_2 node;
         added: {
            // Once a node has no matching child, merging stays 0. Every later node is then created
            // new, because a fresh node has no children to match.
            if (merging != 0) {
               O.d_2 children = parent.a;
               int count = children.g;
               Object match;
               search: {
                  if (count > 0) {
                     Object[] content = children.e;
                     int childIndex = 0;
                     do {
                        match = content[childIndex];
                        // Reuse is decided by equals on the field b, and the first matching child
                        // wins.
                        if (Intrinsics.areEqual(((q0.g_2) match).b, modifierNode)) {
                           break search;
                        }
                        childIndex++;
                     } while (childIndex < count);
                  }
                  match = null;
               }
               node = (q0.g_2) match;
               if (node != null) {
                  // A reused node gets h set and pointerId added, and it is recorded in the map
                  // the same way as a new node.
                  node.h = true;
                  node.c.a(pointerId);
                  Object hits = map.b(pointerId);
                  if (hits == null) {
                     k.w_2 created = new k.w_2();
                     hits = created;
                     map.d(pointerId, created);
                  }
                  ((k.w_2) hits).a(node);
                  break added;
               }
               merging = 0;
            }
            node = new q0.g_2(modifierNode);
            node.c.a(pointerId);
            Object hits = map.b(pointerId);
            if (hits == null) {
               k.w_2 created = new k.w_2();
               hits = created;
               map.d(pointerId, created);
            }
            ((k.w_2) hits).a(node);
            // Only new nodes are attached to parent. Reused nodes are already among its children.
            parent.a.b(node);
         }
         parent = node;
      }
      if (prune) {
         long[] keys = map.b;
         Object[] values = map.c;
         long[] groups = map.a;
         int lastGroup = groups.length - 2;
         if (lastGroup >= 0) {
            int group = 0;
            while (true) {
               long word = groups[group];
               // -9187201950435737472L equals 0x8080808080808080L. A group whose masked word
               // equals that value is skipped whole.
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // slots is 8 for every group before lastGroup and 7 for lastGroup itself. For
                  // group == lastGroup, ~0 >>> 31 is 1, so the walk stops after that group.
                  int slots = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slots; slot++) {
                     // Only slot bytes below 128 are treated as holding an entry.
                     if ((word & 0xffL) < 128L) {
                        int entry = (group << 3) + slot;
                        long key = keys[entry];
                        k.w_2 hits = (k.w_2) values[entry];
                        O.d_2 children = rootNode.a;
                        int count = children.g;
                        if (count > 0) {
                           Object[] content = children.e;
                           int childIndex = 0;
                           do {
                              ((q0.g_2) content[childIndex]).i(key, hits);
                              childIndex++;
                           } while (childIndex < count);
                        }
                     }
                     word >>= 8;
                  }
                  if (slots != 8) {
                     return;
                  }
               }
               if (group == lastGroup) {
                  return;
               }
               group++;
            }
         }
      }
   }

   /**
    * Empties the saved stack and resets current to root before calling M on root.
    */
   public void clear() {
      ((ArrayList) this.stack).clear();
      this.current = (w0.D_2) this.root;
      ((w0.D_2) this.root).M();
   }

   /**
    * Returns false straight away when rootNode.a reports no change. Otherwise the result is true
    * if any child's h or g returned true.
    */
   public boolean dispatch(D.w_2 event, boolean inBounds) {
      q.b_2 rootNode = (q.b_2) this.stack;
      boolean changed = rootNode.a((k.l_2) event.b, (u0.p_2) this.root, event, inBounds);
      boolean result = false;
      if (!changed) {
         return false;
      }
      O.d_2 children = rootNode.a;
      int count = children.g;
      int dispatched;
      if (count > 0) {
         Object[] content = children.e;
         int childIndex = 0;
         dispatched = 0;
         do {
            // h is called before the flag is tested, so every child is still visited after one
            // returns true. The g pass below works the same way.
            if (!((q0.g_2) content[childIndex]).h(event, inBounds) && dispatched == 0) {
               dispatched = 0;
            } else {
               dispatched = 1;
            }
         } while (++childIndex < count);
      } else {
         dispatched = 0;
      }
      int finalCount = children.g;
      int finished;
      if (finalCount > 0) {
         Object[] content = children.e;
         int childIndex = 0;
         finished = 0;
         do {
            if (!((q0.g_2) content[childIndex]).g(event) && finished == 0) {
               finished = 0;
            } else {
               finished = 1;
            }
         } while (++childIndex < finalCount);
      } else {
         finished = 0;
      }
      // c runs only after both passes, never on the early false return.
      rootNode.c(event);
      return finished != 0 || dispatched != 0 ? true : result;
   }

   /**
    * push saves the previous current; pop restores the most recently saved one.
    */
   public void push(Object current) {
      ((ArrayList) this.stack).add(this.current);
      this.current = current;
   }

   public f0.q_2 getCanvas() {
      return ((h0.b_2) this.current).e.c;
   }

   public Object getCurrent() {
      return this.current;
   }

   public R0.b_2 getDensity() {
      return ((h0.b_2) this.current).e.a;
   }

   public i0.b_2 getLayer() {
      return (i0.b_2) this.stack;
   }

   public R0.k_2 getLayoutDirection() {
      return ((h0.b_2) this.current).e.b;
   }

   public long getSize() {
      return ((h0.b_2) this.current).e.d;
   }

   // True when the observed value differs from the stored one here or in any parent.
   public boolean hasChanged() {
      // The comparison is by reference, so an equal but distinct value counts as changed.
      if (((K_2) this.root).getValue() == this.current) {
         StateStack parent = (StateStack) this.stack;
         if (parent == null || !parent.hasChanged()) {
            return false;
         }
      }
      return true;
   }

   public void notifyRoot() {
      // Does nothing when m on root is null.
      x0.s_2 owner = ((w0.D_2) this.root).m;
      if (owner != null) {
         owner.u();
      }
   }

   public void setCanvas(f0.q_2 canvas) {
      ((h0.b_2) this.current).e.c = canvas;
   }

   public void setDensity(R0.b_2 density) {
      ((h0.b_2) this.current).e.a = density;
   }

   public void setLayer(i0.b_2 layer) {
      this.stack = layer;
   }

   public void setLayoutDirection(R0.k_2 layoutDirection) {
      ((h0.b_2) this.current).e.b = layoutDirection;
   }

   public void setSize(long size) {
      ((h0.b_2) this.current).e.d = size;
   }

   public void pop() {
      ArrayList nodes = (ArrayList) this.stack;
      if (nodes.isEmpty()) {
         // If a0 returns normally, throw null raises a NullPointerException, so pop never
         // continues on an empty stack.
         M.d_2.a0("empty stack");
         throw null;
      }
      this.current = nodes.remove(nodes.size() - 1);
   }
}
