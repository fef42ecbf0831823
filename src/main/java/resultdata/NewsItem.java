package resultdata;

/** The row that opens the news section of the result page. */
public class NewsItem extends ResultItem {
}
