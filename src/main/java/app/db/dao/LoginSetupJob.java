/*
 * Holds two untyped slots, primary and secondary, whose contents depend on kind, and implements
 * several unrelated callbacks that each cast those slots to the type they need. The constructors
 * fill the slots per kind, and the three-argument one stores any pair as given. A method only
 * works on an instance whose slots hold the types it casts to; otherwise it fails with
 * ClassCastException at the cast. propagateFlags is static and touches no slots.
 */
package app.db.dao;

import M.U_2;
import M.h0_2;

import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewParent;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.io.IOException;
import java.util.LinkedHashMap;

import w0.K_2;
import w0.d0_2;
import w0.q0_2;

import x0.L_2;
import x0.c0_2;

/** Shared holder whose behaviour depends on {@code kind}. */
public final class LoginSetupJob implements V.m_2, o3.s_2, o1.o_2, c0_2 {
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kinds 3, 10 and 12 get their own slot contents, and kind 12 leaves secondary null. Every
     * other kind starts with two empty LinkedHashMaps.
     */
    public LoginSetupJob(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.primary = new A1.g_2(8);
                this.secondary = new J0.b_2();
                return;
            case 10:
                this.primary = e2.a_2.c(e2.g_2.NONE, w0.n_2.g);
                d0_2 comparator = new d0_2(1);
                this.secondary = new q0_2(comparator);
                return;
            case 12:
                this.primary = new O.d_2(new w0.D_2[16]);
                return;
            default:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                return;
        }
    }

    @Override
    public Object c() {
        return (o1.x_2) this.primary;
    }

    @Override
    public boolean d(CharSequence charSequence, int start, int end, o1.u_2 metadata) {
        // Metadata with bit 4 of c set is accepted without adding a span.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The span target is created on first use. It reuses the input when it is already
        // Spannable and otherwise copies it into a SpannableString, so a plain String gets
        // wrapped. c() returns null until this has happened.
        if (((o1.x_2) this.primary) == null) {
            this.primary = new o1.x_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((k1.a_2) this.secondary).getClass();
        ((o1.x_2) this.primary).setSpan(new o1.v_2(metadata), start, end, 33);
        return true;
    }

    @Override
    public Object e(V.b_2 receiver, Object obj) {
        return ((r2.e_2) this.primary).i(receiver, obj);
    }

    @Override
    public void f(View view, float[] matrix) {
        f0.E_2.d(matrix);
        transformToWindow(view, matrix);
    }

    public void addNode(w0.D_2 node) {
        // The node's D() check must hold. Otherwise o3.r_2.i receives the message and the method
        // throws instead of adding.
        if (!node.D()) {
            o3.r_2.i("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        ((q0_2) this.secondary).add(node);
    }

    @Override
    public void h(m3.p_2 node, int depth) {
        // Nodes whose q() is "#text" are skipped on this callback, while k handles every node.
        if (!node.q().equals("#text")) {
            try {
                node.u((StringBuilder) this.primary, depth, (m3.f_2) this.secondary);
            } catch (IOException e) {
                // This method declares no checked exceptions, so an IOException cannot leave it
                // and is rethrown wrapped in D2.v_2.
                throw new D2.v_2(e);
            }
        }
    }

    /**
     * Fits kind 11, whose constructor stores M.d_2.P(state, U_2.j) in secondary.
     */
    public u0.F_2 getStateValue() {
        return (u0.F_2) ((h0_2) this.secondary).getValue();
    }

    @Override
    public void k(m3.p_2 node, int depth) {
        try {
            node.t((StringBuilder) this.primary, depth, (m3.f_2) this.secondary);
        } catch (IOException e) {
            throw new D2.v_2(e);
        }
    }

    public boolean removeNode(w0.D_2 node) {
        if (!node.D()) {
            o3.r_2.i("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((q0_2) this.secondary).remove(node);
    }

    // Accumulates the view's transform up to the window into matrix, root first.
    public void transformToWindow(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        // Recursion runs before this view's own steps, so ancestors are folded into matrix first.
        // At each level the negated scroll offset is applied before the position offset.
        if (parent instanceof View) {
            transformToWindow((View) parent, matrix);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            // primary is one buffer reused at every level and by every call, so one instance must
            // not run two of these walks at once.
            float[] temp = (float[]) this.primary;
            f0.E_2.d(temp);
            f0.E_2.i(temp, scrollX, scrollY);
            L_2.y(matrix, temp);
            float left = view.getLeft();
            float top = view.getTop();
            f0.E_2.d(temp);
            f0.E_2.i(temp, left, top);
            L_2.y(matrix, temp);
        } else {
            // At the top of the View chain, the window location replaces left and top. For
            // example, a root at window position (0, 50) contributes (0, 50), and its child at
            // left 10, top 20 then adds (10, 20), each after its own scroll.
            int[] location = (int[]) this.secondary;
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            float[] temp = (float[]) this.primary;
            f0.E_2.d(temp);
            f0.E_2.i(temp, scrollX, scrollY);
            L_2.y(matrix, temp);
            float x = location[0];
            float y = location[1];
            f0.E_2.d(temp);
            f0.E_2.i(temp, x, y);
            L_2.y(matrix, temp);
        }
        Matrix viewMatrix = view.getMatrix();
        if (viewMatrix.isIdentity()) {
            return;
        }
        float[] temp = (float[]) this.primary;
        f0.K_2.w(viewMatrix, temp);
        L_2.y(matrix, temp);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return "Bounds{lower=" + ((a1.a_2) this.primary) + " upper=" + ((a1.a_2) this.secondary) + "}";
            case 10:
                return ((q0_2) this.secondary).toString();
            default:
                return super.toString();
        }
    }

    public LoginSetupJob(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 13: the given array becomes the reusable temp buffer, and a two-int array receives
     * getLocationInWindow results.
     */
    public LoginSetupJob(float[] matrix) {
        this.kind = 13;
        this.primary = matrix;
        this.secondary = new int[2];
    }

    public LoginSetupJob(String[] tables, F2.e_2 observer) {
        this.kind = 1;
        this.secondary = observer;
        this.kind = 1;
        s2.k_2.f(tables, "tables");
        this.primary = tables;
    }

    /**
     * Kind 0 keeps the database together with an EntityInserter of kind 2, which inserts into
     * book_plans.
     */
    public LoginSetupJob(AppDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new EntityInserter(database, 2);
        new BookmarkUpdater(database, 4);
    }

    public LoginSetupJob(w0.D_2 node, u0.F_2 state) {
        this.kind = 11;
        this.primary = node;
        this.secondary = M.d_2.P(state, U_2.j);
    }

    // Visits nodes carrying flag 0x100 on an attached layout node, then recurses into its children.
    public static void propagateFlags(w0.D_2 node) {
        K_2 layoutDelegate = node.A;
        int state = layoutDelegate.c;
        int i = 0;
        // A node has its 0x100 entries visited only if its K_2 state c is 5, flags e and d are
        // clear, H is false and E() is true. Any other node goes straight to the reset and
        // recursion below.
        if (state == 5 && !layoutDelegate.e && !layoutDelegate.d && !node.H && node.E()) {
            Y.p_2 head = (Y.p_2) node.z.f;
            if ((head.h & 0x100) != 0) {
                for (; head != null; head = head.j) {
                    if ((head.g & 0x100) != 0) {
                        Y.p_2 current = head;
                        O.d_2 stack = null;
                        while (current != null) {
                            // A w0.p_2 entry receives Z with the result of w0.f_2.r for mask 256,
                            // which is the same bit as 0x100.
                            if (current instanceof w0.p_2) {
                                w0.p_2 modifierNode = (w0.p_2) current;
                                modifierNode.Z(w0.f_2.r(modifierNode, 256));
                            } else if ((current.g & 0x100) != 0 && current instanceof w0.m_2) {
                                Y.p_2 child = ((w0.m_2) current).s;
                                int count = 0;
                                for (; child != null; child = child.j) {
                                    if ((child.g & 0x100) != 0) {
                                        // A single matching child is followed directly, without
                                        // creating the stack. From the second match on, the
                                        // pending child and each further match are pushed, so
                                        // three matches push all three.
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new O.d_2(new Y.p_2[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                // With exactly one match the loop continues into that child;
                                // otherwise the next entry comes from the stack through w0.f_2.f.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = w0.f_2.f(stack);
                        }
                    }
                    // The walk along j stops at the first head whose h lacks 0x100.
                    if ((head.h & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // G_2 is cleared on every node reached, whether or not its entries were visited. The
        // children from v() are then handled the same way, depth first.
        node.G_2 = false;
        O.d_2 children = node.v();
        int size = children.g;
        if (size > 0) {
            Object[] content = children.e;
            do {
                propagateFlags((w0.D_2) content[i]);
            } while (++i < size);
        }
    }
}
