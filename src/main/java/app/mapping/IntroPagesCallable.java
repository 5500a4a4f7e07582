package app.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import it.nornevel.move.core.onboarding.model.IntroModel;
import onboarding2.IntroPages;

/** Lists the intro pages in the order they are shown. */
public final class IntroPagesCallable implements Callable<List<IntroModel>> {
    public final IntroPages repository;

    public IntroPagesCallable(IntroPages repository) {
        this.repository = repository;
    }

    @Override
    public List<IntroModel> call() {
        List<IntroModel> pages = new ArrayList<>();
        pages.add(IntroPages.welcomePage);
        pages.add(IntroPages.servicesPage);
        pages.add(IntroPages.offerPage);
        pages.add(IntroPages.tryItPage);
        return pages;
    }
}
