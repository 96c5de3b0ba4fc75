package billing

import com.android.billingclient.api.ProductDetails

/** The store's details of the products on sale, by product id. */
class ProductCatalog {
    val productDetails: MutableMap<String, ProductDetails> = LinkedHashMap()
}
