/*
 * Shows a splash layout while the view model fetches the radio for Config.ID_USER. Each onStart
 * attaches observers to radioR and errorR, then requests the radio; onStop detaches them and
 * cancels any pending countdown, so start and stop must stay paired. A received RadioModel starts
 * a countdown, after which MainActivity opens with that model and the splash closes. An error
 * shows a short toast and closes the splash.
 */
package com.evlaren.peru.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.evlaren.peru.Config
import com.evlaren.peru.R
import com.evlaren.peru.Remote.RadioModel
import com.evlaren.peru.Remote.RadioViewModel
import com.evlaren.peru.utilities.GDPR

class ActivitySplash : AppCompatActivity() {
    private val viewModel:RadioViewModel by viewModels()
    /**
     * Null until the first radio arrives; kept so onStop or a later radio can cancel the running
     * countdown.
     */
    private var redirection: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
    }

    override fun onStart() {
        super.onStart()
        initObservers()
        // The observers are attached just before this request, so its result or error reaches
        // them.
        viewModel.getRadio(Config.ID_USER)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with initObservers in onStart; without this, each restart would add one more
        // observer. The pending redirection is cancelled too, and the next start sets it again.
        removeObserver()
        redirection?.cancel()
    }

    private fun initObservers(){
        viewModel.radioR.observe(this,object : Observer<RadioModel>{
            override fun onChanged(model: RadioModel) {
                // Keep the splash on screen for 3 seconds before opening the player. A new radio
                // restarts the wait, so the player opens once.
                redirection?.cancel()
                // The 1000 ms tick interval has no effect because onTick is empty; only onFinish
                // acts.
                redirection = object : CountDownTimer(Config.SPLASH_SCREEN_DURATION.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                        val myIntent =
                            Intent(baseContext, MainActivity::class.java).putExtra("RADIO_RE",model)
                        startActivity(myIntent)
                        // Finishing removes the splash from the back stack, so Back from the
                        // player does not return here.
                        finish()


                    }
                }
                redirection!!.start()
            }

        })
        viewModel.errorR.observe(this,object :Observer<Exception>{
            override fun onChanged(exc: Exception) {

                Toast.makeText(this@ActivitySplash,"No se pudo cargar la radio",Toast.LENGTH_SHORT).show()

                finish()


            }

        })



    }

    private fun removeObserver(){
        viewModel.radioR.removeObservers(this)
        viewModel.errorR.removeObservers(this)

    }

    private var interstitialAd: InterstitialAd? = null

    private fun loadInterstitialAd() {
        Log.d("TAG", "showAd")
        // The ad uses the unit id from string resources and a request built by GDPR.getAdRequest.
        interstitialAd = InterstitialAd(applicationContext)
        interstitialAd!!.adUnitId = resources.getString(R.string.admob_interstitial_unit_id)
        interstitialAd!!.loadAd(GDPR.getAdRequest(this))
        interstitialAd!!.adListener = object : AdListener() {}
    }

}
