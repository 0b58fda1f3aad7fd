/*
 * Checks NewsViewModel's paging and NewDetailsViewModel's details against the news site that
 * client 61's data points to. The client data is loaded before each test with the helpers from
 * HomeViewModelTest, and those helpers also wait on each answer.
 */
package com.velvenex.isquadmontanismo.modules.news

import com.velvenex.isquadmontanismo.modules.home.HomeViewModelTest.Companion.loadClientData
import com.velvenex.isquadmontanismo.modules.home.HomeViewModelTest.Companion.settled
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news list's pages and a news item's details, from the stand-in news site. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    @Before
    fun clientData() = loadClientData("61")

    @Test
    fun loadMoreBringsTheNextPageAndRefreshStartsAgainFromTheFirst() {
        val viewModel = NewsViewModel()
        // Waits for each answer in turn, so every call below is checked once it has settled.
        fun titles() = settled(viewModel.newsLiveData).data!!.map { it.title }

        viewModel.news()
        assertEquals(listOf("Abiertas las inscripciones de la Travesía", "Aviso de nieve"), titles())
        // The LiveData then holds only the second page, not the first page with the second added.
        viewModel.loadMore()
        assertEquals(listOf("Asamblea general", "Nuevos cursos de la escuela"), titles())
        // Refreshing goes back to page one.
        viewModel.refresh()
        assertEquals(listOf("Abiertas las inscripciones de la Travesía", "Aviso de nieve"), titles())
    }

    @Test
    fun detailsGiveTheFullTextThatIsReadAloudWithoutItsMarkup() {
        val list = NewsViewModel().apply { news() }
        val new = settled(list.newsLiveData).data!!.first()
        val details = NewDetailsViewModel()

        details.newdetails(new.url!!)
        // The details are set back on the list item, so plainContent works on the full text.
        new.content = settled(details.newDetailsLiveData).data

        assertEquals("<p>La <b>Travesía Sierra Nevada</b> abre inscripciones.</p>", new.content)
        // The markup is stripped: <p> and <b> go, and the text between them stays.
        assertEquals("La Travesía Sierra Nevada abre inscripciones.", new.plainContent())
    }
}
