/*
 * Item content for lazy lists and a navigation host, chosen by kind; items, store and scope change
 * meaning with kind. Kind 0 draws one local search result as a K2_2.b card that is enabled only
 * while its sourceId|bookUrl key is absent from localAdded. Kind 1 draws one import candidate
 * through CandidateRow, and any other kind resolves a back-stack entry and hosts it with the
 * SaveableStateHolder in items. Kinds 0 and 1 build a dirty mask from the item scope and index and
 * may skip when it masks to 146.
 */
package app.bookimport;

import J.K2_2;

import M.U0_2;

import app.api.dto.BookSearchCandidateDto;
import app.galverex.LocalSearchResult;
import app.candidates.CandidateRowKt;
import app.search.BookSearchHit;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class BookListItemContent extends s2.l_2 implements r2.g_2 {
   public final int kind;
   public final Object items;
   public final Object store;
   public final Object scope;

   /**
    * Arguments come as items, store, scope, kind; the casts in f must match the kind, e.g. kind 1
    * needs a List of BookSearchCandidateDto, a BookSearchUiState and a SearchViewModel.
    */
   public BookListItemContent(Object items, Object store, Object scope, int kind) {
      super(4);
      this.kind = kind;
      this.items = items;
      this.store = store;
      this.scope = scope;
   }

   @Override
   public final Object f(Object first, Object second, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            u.c_2 itemScope = (u.c_2) first;
            int index = ((Number) second).intValue();
            M.p_2 composer = (M.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            int dirty;
            // The scope bits (mask 6) are filled in only when the caller left them unset: 4 when
            // composer.f returns true for the scope, 2 otherwise.
            if ((changed & 6) == 0) {
               dirty = (composer.f(itemScope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            // Skip when neither the scope nor the index changed and the composer allows skipping.
            if ((((changed & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.B()) {
               // Reached for example with changed 128 and both probes false: 128 | 2 | 16 = 146,
               // and 146 & 147 = 146; a true probe sets 4 or 32 instead and leads to the else
               // branch.
               composer.P();
            } else {
               LocalSearchResult result = (LocalSearchResult) ((List) this.items).get(index);
               composer.U(-2068942341);
               BookSearchUiState state = (BookSearchUiState) this.store;
               Set added = state.localAdded;
               BookSearchHit hit = result.hit;
               // Added rows are disabled and take color r, other rows take color p; both checks
               // use the same key, and added is the same set as state.localAdded.
               boolean enabled = !added.contains(result.sourceId + "|" + hit.bookUrl);
               androidx.compose.foundation.shape.RoundedCornerShape shape = A.e_2.a(10);
               String key = result.sourceId + "|" + hit.bookUrl;
               long color;
               if (state.localAdded.contains(key)) {
                  composer.U(-2068368625);
                  color = ((J.P_2) composer.k(J.S_2.a)).r;
                  composer.p(false);
               } else {
                  composer.U(-2068251786);
                  color = ((J.P_2) composer.k(J.S_2.a)).p;
                  composer.p(false);
               }

               Y.q_2 modifier = androidx.compose.foundation.layout.c_2.d(Y.n_2.a, 1.0F);
               composer.U(-482382981);
               // The remembered AddToShelfAction is rebuilt when the state, the result or the view
               // model differs from the last composition, so the handler follows the row's current
               // data.
               boolean inputsChanged = composer.h(state) | composer.f(result);
               SearchViewModel viewModel = (SearchViewModel) this.scope;
               boolean invalid = inputsChanged | composer.h(viewModel);
               Object remembered = composer.K();
               if (invalid || remembered == M.l_2.a) {
                  remembered = new AddToShelfAction(state, result, viewModel);
                  composer.e0(remembered);
               }

               r2.a_2 onClick = (r2.a_2) remembered;
               composer.p(false);
               K2_2.b(onClick, modifier, enabled, shape, color, 0L, 0.0F, null, null, U.f_2.b(2092282972, new BookItemContent(result, 0, state), composer), composer, 48, 992);
               composer.p(false);
            }

            return e2.z_2.a;
         }
         case 1: {
            u.c_2 itemScope = (u.c_2) first;
            int index = ((Number) second).intValue();
            M.p_2 composer = (M.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (composer.f(itemScope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((((changed & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.B()) {
               composer.P();
            } else {
               BookSearchCandidateDto candidate = (BookSearchCandidateDto) ((List) this.items).get(index);
               composer.U(-2065427344);
               BookSearchUiState state = (BookSearchUiState) this.store;
               boolean selected = s2.k_2.a(state.importingKey, candidate.getKey());
               // No candidate is enabled while importingKey is non-empty, and added candidates
               // never are; e.g. importingKey equal to one candidate's key disables every row but
               // marks that one selected.
               boolean enabled = state.importingKey.length() == 0 && !candidate.added;
               composer.U(-482259877);
               SearchViewModel viewModel = (SearchViewModel) this.scope;
               boolean invalid = composer.h(viewModel) | composer.f(candidate);
               Object remembered = composer.K();
               if (invalid || remembered == M.l_2.a) {
                  // The remembered TaskRunnable is rebuilt when the view model or the candidate
                  // changes.
                  remembered = new TaskRunnable(viewModel, 0, candidate);
                  composer.e0(remembered);
               }

               r2.a_2 onClick = (r2.a_2) remembered;
               composer.p(false);
               CandidateRowKt.CandidateRow(candidate, selected, enabled, onClick, composer, 0);
               composer.p(false);
            }

            return e2.z_2.a;
         }
         default: {
            androidx.compose.animation.AnimatedContentScope contentScope = (androidx.compose.animation.AnimatedContentScope) first;
            androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) second;
            M.p_2 composer = (M.p_2) composerArg;
            ((Number) changedArg).intValue();
            // The entry passed in is used directly when the Boolean in store is true; when it is
            // false it is replaced by a search of the list held in scope.
            if (!(Boolean) ((M.a0_2) this.store).getValue()) {
               // Use the last matching entry of the back stack, or none.
               List entries = (List) ((U0_2) this.scope).getValue();
               ListIterator iterator = entries.listIterator(entries.size());
               Object match;
               while (true) {
                  if (iterator.hasPrevious()) {
                     match = iterator.previous();
                     if (!s2.k_2.a(entry, (androidx.navigation.NavBackStackEntry) match)) {
                        continue;
                     }
                  } else {
                     match = null;
                  }

                  break;
               }

               entry = (androidx.navigation.NavBackStackEntry) match;
            }

            // A null entry, left when no list element equals it, renders nothing.
            if (entry != null) {
               U.a_2 content = U.f_2.b(-1263531443, new J.c_2(entry, 14, contentScope), composer);
               // Here items holds the SaveableStateHolder, not a list.
               p2.b_2.b(entry, (androidx.compose.runtime.saveable.SaveableStateHolder) this.items, content, composer, 384);
            }

            return e2.z_2.a;
         }
      }
   }
}
