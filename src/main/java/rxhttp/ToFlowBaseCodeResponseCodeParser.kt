/*
 * Empty concrete subclass of ResponseCodeParser that restricts T to non-null types.
 */
package rxhttp

import com.jalronex.library.network.parser.ResponseCodeParser

class ToFlowBaseCodeResponseCodeParser<T : Any> : ResponseCodeParser<T>()
