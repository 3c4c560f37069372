/*
 * Click handler that asks the view model to add one local search hit to the shelf, keyed by the
 * same sourceId|bookUrl string the list checks. It returns e2.z_2.a in every case and launches
 * AddBookFromSource in the view model's scope only when the key is absent.
 */
package app.bookimport;

import java.util.Set;

import app.galverex.LocalSearchResult;
import app.search.BookSearchHit;

public final class AddToShelfAction implements r2.a_2 {
   public final BookSearchUiState store;
   public final LocalSearchResult item;
   public final SearchViewModel scope;

   public AddToShelfAction(BookSearchUiState store, LocalSearchResult item, SearchViewModel scope) {
      this.store = store;
      this.item = item;
      this.scope = scope;
   }

   @Override
   public final Object b() {
      Set added = this.store.localAdded;
      BookSearchHit hit = this.item.hit;
      // Shelf entries are keyed as "sourceId|bookUrl".
      if (!added.contains(this.item.sourceId + "|" + hit.bookUrl)) {
         SearchViewModel viewModel = this.scope;
         String sourceId = this.item.sourceId;
         s2.k_2.f(sourceId, "sourceId");
         String bookUrl = hit.bookUrl;
         s2.k_2.f(bookUrl, "bookUrl");
         String key = sourceId + "|" + bookUrl;
         // Checked again against the view model's current state value, since the captured store
         // may differ from it.
         if (!((BookSearchUiState) viewModel.state.getValue()).localAdded.contains(key)) {
            D2.G.r(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new AddBookFromSource(viewModel, key, sourceId, bookUrl, null), 3);
         }
      }

      return e2.z_2.a;
   }
}
