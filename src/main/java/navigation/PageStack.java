package navigation;

import java.util.Stack;

/** The pages the user went through, oldest first: the breadcrumbs sent with each page view. */
public final class PageStack {
    public static final PageStack INSTANCE = new PageStack();
    public static final Stack<String> stack = new Stack<>();

    private PageStack() {
    }
}
