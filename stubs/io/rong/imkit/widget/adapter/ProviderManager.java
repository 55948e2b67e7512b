// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.widget.adapter.ProviderManager): the ordered providers of a
// list; an item is drawn by the first provider that claims it, else by the default provider.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private final IViewProvider<T> defaultProvider;

    public ProviderManager(List<? extends IViewProvider<T>> initial, IViewProvider<T> defaultProvider) {
        providers.addAll(initial);
        this.defaultProvider = defaultProvider;
    }

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the provider of exactly the class oldClass (appends it if there is none). */
    public void replaceProvider(Class<?> oldClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** View type of an item: the index of its provider, or the provider count for the default provider. */
    public int getItemViewType(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return providers.size();
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType < providers.size() ? providers.get(viewType) : defaultProvider;
    }
}
