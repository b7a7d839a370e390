package santos.figurinhas.vikkynsnorth;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int TextoHeader = 0x7f050000;
        public static final int actionBarArrowColor = 0x7f05001c;
        public static final int ad_attribution_background_color = 0x7f05001d;
        public static final int ad_background_color = 0x7f05001e;
        public static final int ad_body_text_color = 0x7f05001f;
        public static final int ad_heading_color = 0x7f050020;
        public static final int add_button_color = 0x7f050021;
        public static final int add_button_text_color = 0x7f050022;
        public static final int album_title = 0x7f050023;
        public static final int black = 0x7f05002a;
        public static final int botao_comp = 0x7f05002b;
        public static final int botao_desativado = 0x7f05002c;
        public static final int botao_nao = 0x7f05002d;
        public static final int botao_papel = 0x7f05002e;
        public static final int botao_sim = 0x7f05002f;
        public static final int botao_whats = 0x7f050030;
        public static final int cardview_cor = 0x7f05003f;
        public static final int colorAccent = 0x7f050044;
        public static final int colorDownloadbg = 0x7f050045;
        public static final int colorPrimary = 0x7f050046;
        public static final int colorPrimaryDark = 0x7f050047;
        public static final int cor_display_mensagem = 0x7f050053;
        public static final int cor_fundo_mensagem = 0x7f050054;
        public static final int cor_fundo_message_erro = 0x7f050055;
        public static final int cor_fundo_message_ok = 0x7f050056;
        public static final int cor_linha = 0x7f050057;
        public static final int cor_linha_popup = 0x7f050058;
        public static final int cor_popup = 0x7f050059;
        public static final int inactiveAddButtonColor = 0x7f05008a;
        public static final int infoPageBackgroundColor = 0x7f05008b;
        public static final int popup_cor = 0x7f050325;
        public static final int popup_fundo = 0x7f050326;
        public static final int preto = 0x7f050327;
        public static final int progress = 0x7f050330;
        public static final int red = 0x7f050331;
        public static final int shadow_color = 0x7f050338;
        public static final int transp_comp = 0x7f050341;
        public static final int transp_papel = 0x7f050342;
        public static final int transparent = 0x7f050343;
        public static final int viewBg = 0x7f050344;
        public static final int white = 0x7f050345;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_vertical_margin = 0x7f060052;
        public static final int album_cover_height = 0x7f060053;
        public static final int album_title = 0x7f060054;
        public static final int album_title_padding = 0x7f060055;
        public static final int backdrop_subtitle = 0x7f060057;
        public static final int backdrop_title = 0x7f060058;
        public static final int card_album_radius = 0x7f06005b;
        public static final int card_margin = 0x7f06005c;
        public static final int detail_backdrop_height = 0x7f060099;
        public static final int fab_margin = 0x7f06009c;
        public static final int fading_edge_length = 0x7f06009d;
        public static final int ic_album_overflow_height = 0x7f0600a8;
        public static final int ic_album_overflow_margin_top = 0x7f0600a9;
        public static final int ic_album_overflow_width = 0x7f0600aa;
        public static final int item_offset = 0x7f0600ab;
        public static final int margin_from_tray_to_name = 0x7f060233;
        public static final int preview_side_margin = 0x7f060333;
        public static final int songs_count = 0x7f060334;
        public static final int songs_count_padding_bottom = 0x7f060335;
        public static final int sticker_pack_details_image_padding = 0x7f060336;
        public static final int sticker_pack_details_image_size = 0x7f060337;
        public static final int sticker_pack_list_item_preview_image_padding = 0x7f060338;
        public static final int sticker_pack_list_item_preview_image_size = 0x7f060339;
        public static final int sticker_pack_list_item_row_dot_horizontal_padding = 0x7f06033a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int animated_pack_indicator = 0x7f07007b;
        public static final int anterior = 0x7f07007c;
        public static final int balao = 0x7f07007f;
        public static final int border = 0x7f070080;
        public static final int botao_shadow = 0x7f070081;
        public static final int bt_avalia = 0x7f070082;
        public static final int bt_efeito = 0x7f070083;
        public static final int bt_efeito_comp = 0x7f070084;
        public static final int bt_efeito_nao = 0x7f070085;
        public static final int bt_efeito_papel = 0x7f070086;
        public static final int bt_efeito_shared = 0x7f070087;
        public static final int bt_efeito_sim = 0x7f070088;
        public static final int bt_gradient = 0x7f070089;
        public static final int bt_gradient_shared = 0x7f07008a;
        public static final int bt_mais = 0x7f07008b;
        public static final int bt_shared = 0x7f07008c;
        public static final int bt_trading = 0x7f07008d;
        public static final int btcompartilhar = 0x7f07008e;
        public static final int btn_green = 0x7f070093;
        public static final int btn_green_normal = 0x7f070094;
        public static final int btn_green_pressed = 0x7f070095;
        public static final int button_style = 0x7f07009b;
        public static final int circular = 0x7f07009c;
        public static final int circular_shared = 0x7f07009d;
        public static final int def_color_01 = 0x7f0700b1;
        public static final int def_color_02 = 0x7f0700b2;
        public static final int def_color_03 = 0x7f0700b3;
        public static final int def_color_04 = 0x7f0700b4;
        public static final int def_color_05 = 0x7f0700b5;
        public static final int def_color_06 = 0x7f0700b6;
        public static final int def_color_07 = 0x7f0700b7;
        public static final int ic_baseline_signal_wifi_statusbar_connected_no_internet_4_24 = 0x7f0700c0;
        public static final int ic_baseline_signal_wifi_statusbar_connected_no_internet_4_24_branco = 0x7f0700c1;
        public static final int ic_dots = 0x7f0700ca;
        public static final int ic_erro = 0x7f0700cb;
        public static final int ic_launcher_background = 0x7f0700ce;
        public static final int ic_launcher_foreground = 0x7f0700cf;
        public static final int ic_ok = 0x7f0700d9;
        public static final int ic_play = 0x7f0700db;
        public static final int ic_search = 0x7f0700dd;
        public static final int ic_stat_onesignal_default = 0x7f0700e0;
        public static final int icon = 0x7f0700e1;
        public static final int icone = 0x7f0700e2;
        public static final int im_link_00 = 0x7f0700e3;
        public static final int im_link_01 = 0x7f0700e4;
        public static final int im_link_02 = 0x7f0700e5;
        public static final int im_link_03 = 0x7f0700e6;
        public static final int im_link_04 = 0x7f0700e7;
        public static final int im_link_05 = 0x7f0700e8;
        public static final int im_link_06 = 0x7f0700e9;
        public static final int im_link_07 = 0x7f0700ea;
        public static final int im_link_08 = 0x7f0700eb;
        public static final int im_link_09 = 0x7f0700ec;
        public static final int im_link_10 = 0x7f0700ed;
        public static final int im_link_11 = 0x7f0700ee;
        public static final int im_link_12 = 0x7f0700ef;
        public static final int im_link_13 = 0x7f0700f0;
        public static final int im_link_14 = 0x7f0700f1;
        public static final int im_link_15 = 0x7f0700f2;
        public static final int im_link_16 = 0x7f0700f3;
        public static final int img_not_07 = 0x7f0700f4;
        public static final int img_privacy = 0x7f0700f5;
        public static final int left = 0x7f0700f7;
        public static final int linear_botao = 0x7f0700f8;
        public static final int linear_fig = 0x7f0700f9;
        public static final int linear_nativo = 0x7f0700fa;
        public static final int linear_pacote = 0x7f0700fb;
        public static final int linear_padrao = 0x7f0700fc;
        public static final int linear_preview_fig = 0x7f0700fd;
        public static final int linear_whats = 0x7f0700fe;
        public static final int loading = 0x7f0700ff;
        public static final int proximo = 0x7f07014a;
        public static final int right = 0x7f07014b;
        public static final int round_button = 0x7f07014c;
        public static final int round_layout = 0x7f07014d;
        public static final int round_layout_white = 0x7f07014e;
        public static final int splash = 0x7f07014f;
        public static final int sticker_3rdparty_add = 0x7f070150;
        public static final int sticker_3rdparty_added = 0x7f070151;
        public static final int sticker_3rdparty_email = 0x7f070152;
        public static final int sticker_3rdparty_info = 0x7f070153;
        public static final int sticker_3rdparty_license = 0x7f070154;
        public static final int sticker_3rdparty_privacy = 0x7f070155;
        public static final int sticker_3rdparty_wa = 0x7f070156;
        public static final int sticker_3rdparty_web = 0x7f070157;
        public static final int sticker_error = 0x7f070158;
        public static final int tray_image = 0x7f07015c;
        public static final int up = 0x7f07015d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int LinearLayoutKeyBoard = 0x7f080005;
        public static final int LinearLayoutKeyBoardLeft = 0x7f080006;
        public static final int LinearLayoutKeyBoardright = 0x7f080007;
        public static final int action_keyboard = 0x7f080042;
        public static final int action_share = 0x7f080048;
        public static final int ad01 = 0x7f08004c;
        public static final int ad_advertiser = 0x7f08004d;
        public static final int ad_body_text = 0x7f08004e;
        public static final int ad_container = 0x7f08004f;
        public static final int ad_headline = 0x7f080050;
        public static final int ad_preview = 0x7f080051;
        public static final int add_button_on_list = 0x7f080053;
        public static final int add_call_to_action = 0x7f080054;
        public static final int add_to_whatsapp_button = 0x7f080055;
        public static final int adv_icon = 0x7f080058;
        public static final int already_added_text = 0x7f08005d;
        public static final int author = 0x7f080066;
        public static final int btnRetry = 0x7f08007b;
        public static final int btn_confirmar = 0x7f08007c;
        public static final int btn_nao = 0x7f08007d;
        public static final int btn_sair = 0x7f08007e;
        public static final int card_view = 0x7f080084;
        public static final int constraint01 = 0x7f08009b;
        public static final int constraintLayout = 0x7f08009c;
        public static final int coordinator_layout = 0x7f0800a3;
        public static final int count = 0x7f0800a5;
        public static final int divider = 0x7f0800c2;
        public static final int drawerLayout = 0x7f0800cb;
        public static final int error_message = 0x7f0800db;
        public static final int fig_item_1 = 0x7f0800e1;
        public static final int fig_item_2 = 0x7f0800e2;
        public static final int fig_item_3 = 0x7f0800e3;
        public static final int fig_item_4 = 0x7f0800e4;
        public static final int fig_item_5 = 0x7f0800e5;
        public static final int figprev = 0x7f0800e6;
        public static final int frame01 = 0x7f0800f7;
        public static final int frame_addwhats = 0x7f0800f8;
        public static final int frame_dados = 0x7f0800f9;
        public static final int image = 0x7f080112;
        public static final int imageview = 0x7f080113;
        public static final int info_message = 0x7f080118;
        public static final int infotexto = 0x7f080119;
        public static final int item1 = 0x7f08011e;
        public static final int item2 = 0x7f08011f;
        public static final int layout_base = 0x7f080125;
        public static final int linear_final = 0x7f08012d;
        public static final int lltitulo3 = 0x7f080130;
        public static final int loader = 0x7f080131;
        public static final int loading_msg = 0x7f080132;
        public static final int loading_progress = 0x7f080133;
        public static final int media_view = 0x7f08014f;
        public static final int mensagem = 0x7f080150;
        public static final int menutexto = 0x7f080151;
        public static final int message_toast_container = 0x7f080153;
        public static final int my_image_view = 0x7f08017f;
        public static final int overflow = 0x7f0801af;
        public static final int pack_name = 0x7f0801b1;
        public static final int progressBar = 0x7f0801c2;
        public static final int progressBar1 = 0x7f0801c3;
        public static final int recycler_apps = 0x7f0801c9;
        public static final int rl = 0x7f0801d0;
        public static final int rvNumbers = 0x7f0801d3;
        public static final int scroll = 0x7f0801d9;
        public static final int star_rating = 0x7f080206;
        public static final int sticker_image = 0x7f08020e;
        public static final int sticker_list = 0x7f08020f;
        public static final int sticker_pack_info = 0x7f080210;
        public static final int sticker_pack_list = 0x7f080211;
        public static final int sticker_pack_list_item_image = 0x7f080212;
        public static final int sticker_pack_publisher = 0x7f080213;
        public static final int sticker_pack_title = 0x7f080214;
        public static final int sticker_packs_list_item_image_list = 0x7f080215;
        public static final int sticker_preview = 0x7f080216;
        public static final int sticker_store_row_container = 0x7f080217;
        public static final int text = 0x7f08022b;
        public static final int textoapps = 0x7f08023c;
        public static final int thumbnail = 0x7f08023d;
        public static final int title = 0x7f08023f;
        public static final int tituloapps = 0x7f080242;
        public static final int toolbar = 0x7f080244;
        public static final int tray_image = 0x7f080252;
        public static final int tv1 = 0x7f080254;
        public static final int tvclick01 = 0x7f080255;
        public static final int tvclick02 = 0x7f080256;
        public static final int txtmsg = 0x7f080257;
        public static final int webView = 0x7f080266;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_progress = 0x7f0b001d;
        public static final int ad_attribution_layout = 0x7f0b001e;
        public static final int album_card = 0x7f0b0020;
        public static final int aux_progress_spinner = 0x7f0b0021;
        public static final int busca_pacote = 0x7f0b0024;
        public static final int check_internet_dialog = 0x7f0b0025;
        public static final int content_main = 0x7f0b0026;
        public static final int definir_saida = 0x7f0b0028;
        public static final int item_list = 0x7f0b003c;
        public static final int keyboard_view = 0x7f0b003d;
        public static final int layout_pprivacy = 0x7f0b003e;
        public static final int loader_activity_sticker_pack_list = 0x7f0b003f;
        public static final int loader_sticker_image = 0x7f0b0040;
        public static final int loader_sticker_pack_details = 0x7f0b0041;
        public static final int loader_sticker_pack_list_item_image = 0x7f0b0042;
        public static final int loader_sticker_packs_list_item = 0x7f0b0043;
        public static final int maisapps = 0x7f0b0049;
        public static final int messagem_custom = 0x7f0b0058;
        public static final int native_ad_layout = 0x7f0b0079;
        public static final int native_ad_layout_preview = 0x7f0b007a;
        public static final int native_ad_layout_saida = 0x7f0b007b;
        public static final int popup_preview_fig = 0x7f0b008d;
        public static final int recyclerview_item = 0x7f0b008e;

        private layout() {
        }
    }

    public static final class menu {
        public static final int layout_nav_cofigure = 0x7f0d0000;
        public static final int my_options_menu = 0x7f0d0001;
        public static final int toolbar = 0x7f0d0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_background = 0x7f0e0001;
        public static final int ic_launcher_foreground = 0x7f0e0002;
        public static final int ic_launcher_round = 0x7f0e0003;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int title_activity_sticker_packs_list = 0x7f0f0002;

        private plurals() {
        }
    }

    public static final class string {
        public static final int EnableAnimatedStickerKeyboard = 0x7f110000;
        public static final int Help = 0x7f110001;
        public static final int InvalidAction = 0x7f110002;
        public static final int InvalidActionMSG = 0x7f110003;
        public static final int Notice = 0x7f110004;
        public static final int NoticeMSG = 0x7f110005;
        public static final int PleaseWait = 0x7f110006;
        public static final int PrivacyPolicy = 0x7f110007;
        public static final int ShareThisApp = 0x7f110008;
        public static final int UI_MSG_Checking = 0x7f110009;
        public static final int action_add_favourite = 0x7f110025;
        public static final int action_play_next = 0x7f110026;
        public static final int action_settings = 0x7f110027;
        public static final int ad_attribution = 0x7f110028;
        public static final int add_button_content_description = 0x7f110029;
        public static final int add_pack_fail_prompt_update_play_link = 0x7f11002a;
        public static final int add_pack_fail_prompt_update_whatsapp = 0x7f11002b;
        public static final int add_to_whatsapp = 0x7f11002c;
        public static final int app_name = 0x7f11002e;
        public static final int app_send_email = 0x7f11002f;
        public static final int assunto_email = 0x7f110031;
        public static final int backdrop_subtitle = 0x7f110032;
        public static final int backdrop_title = 0x7f110033;
        public static final int botao_ok = 0x7f110034;
        public static final int botao_sim = 0x7f110035;
        public static final int bt_comp_fig = 0x7f11003c;
        public static final int btfigonline = 0x7f11003d;
        public static final int btn_send_token = 0x7f11003e;
        public static final int btn_send_tokens = 0x7f11003f;
        public static final int btn_send_topic = 0x7f110040;
        public static final int btn_show_token = 0x7f110041;
        public static final int btn_subscribe_news = 0x7f110042;
        public static final int btn_unsubscribe_news = 0x7f110043;
        public static final int btveja = 0x7f110044;
        public static final int buscastickers = 0x7f110045;
        public static final int bypor = 0x7f110046;
        public static final int cancela = 0x7f11004e;
        public static final int cannot_find_play_store = 0x7f11004f;
        public static final int carregando = 0x7f110050;
        public static final int com_conexao = 0x7f110055;
        public static final int confirmasaida = 0x7f110068;
        public static final int copyright_notice = 0x7f11006a;
        public static final int default_web_client_id = 0x7f11006b;
        public static final int desc_fontes_titulo = 0x7f11006c;
        public static final int details_pack_already_added = 0x7f11006d;
        public static final int dot = 0x7f11006e;
        public static final int downloadingy = 0x7f11006f;
        public static final int email = 0x7f110070;
        public static final int email_galera = 0x7f110071;
        public static final int error_adding_sticker_pack = 0x7f110073;
        public static final int error_message = 0x7f110075;
        public static final int escolhaimage = 0x7f110076;
        public static final int feitodownload = 0x7f11007e;
        public static final int firebase_database_url = 0x7f11007f;
        public static final int gcm_defaultSenderId = 0x7f110080;
        public static final int google_api_key = 0x7f110081;
        public static final int google_app_id = 0x7f110082;
        public static final int google_crash_reporting_api_key = 0x7f110083;
        public static final int google_storage_bucket = 0x7f110084;
        public static final int hello_world = 0x7f110085;
        public static final int help = 0x7f110086;
        public static final int id_abertura = 0x7f110089;
        public static final int id_bandeira01 = 0x7f11008a;
        public static final int id_bandeira02 = 0x7f11008b;
        public static final int id_bandeira_preview = 0x7f11008c;
        public static final int id_fig_inter_premio = 0x7f11008d;
        public static final int id_fig_premio = 0x7f11008e;
        public static final int id_fig_premio02 = 0x7f11008f;
        public static final int id_identifica = 0x7f110090;
        public static final int id_inter_01 = 0x7f110091;
        public static final int id_inter_02 = 0x7f110092;
        public static final int id_inter_03 = 0x7f110093;
        public static final int id_inter_04 = 0x7f110094;
        public static final int id_nat_prev01 = 0x7f110095;
        public static final int id_nat_prev02 = 0x7f110096;
        public static final int id_nat_prev03 = 0x7f110097;
        public static final int id_nativo = 0x7f110098;
        public static final int id_onesignal = 0x7f110099;
        public static final int id_splash = 0x7f11009a;
        public static final int id_splash02 = 0x7f11009b;
        public static final int id_splash03 = 0x7f11009c;
        public static final int imagenovopacote = 0x7f11009d;
        public static final int info_screen_tray_icon = 0x7f11009e;
        public static final int info_send_email_to_prompt = 0x7f11009f;
        public static final int info_shared = 0x7f1100a0;
        public static final int letsgo = 0x7f1100a2;
        public static final int license_agreement = 0x7f1100a3;
        public static final int link_store = 0x7f1100a4;
        public static final int link_texto = 0x7f1100a5;
        public static final int link_via = 0x7f1100a6;
        public static final int linkapp00 = 0x7f1100a7;
        public static final int linkapp01 = 0x7f1100a8;
        public static final int linkapp02 = 0x7f1100a9;
        public static final int linkapp03 = 0x7f1100aa;
        public static final int linkapp04 = 0x7f1100ab;
        public static final int linkapp05 = 0x7f1100ac;
        public static final int linkapp06 = 0x7f1100ad;
        public static final int linkapp07 = 0x7f1100ae;
        public static final int linkapp08 = 0x7f1100af;
        public static final int linkapp09 = 0x7f1100b0;
        public static final int linkapp10 = 0x7f1100b1;
        public static final int linkapp11 = 0x7f1100b2;
        public static final int linkapp12 = 0x7f1100b3;
        public static final int linkapp13 = 0x7f1100b4;
        public static final int linkapp14 = 0x7f1100b5;
        public static final int linkapp15 = 0x7f1100b6;
        public static final int linkapp16 = 0x7f1100b7;
        public static final int linkshared = 0x7f1100b8;
        public static final int load_fig = 0x7f1100b9;
        public static final int loadingmsg01 = 0x7f1100ba;
        public static final int loadingmsg02 = 0x7f1100bb;
        public static final int maisapps00 = 0x7f1100d0;
        public static final int maisapps01 = 0x7f1100d1;
        public static final int maisapps02 = 0x7f1100d2;
        public static final int maisapps03 = 0x7f1100d3;
        public static final int maisapps04 = 0x7f1100d4;
        public static final int maisapps05 = 0x7f1100d5;
        public static final int maisapps06 = 0x7f1100d6;
        public static final int maisapps07 = 0x7f1100d7;
        public static final int maisapps08 = 0x7f1100d8;
        public static final int maisapps09 = 0x7f1100d9;
        public static final int maisapps10 = 0x7f1100da;
        public static final int maisapps11 = 0x7f1100db;
        public static final int maisapps12 = 0x7f1100dc;
        public static final int maisapps13 = 0x7f1100dd;
        public static final int maisapps14 = 0x7f1100de;
        public static final int maisapps15 = 0x7f1100df;
        public static final int maisapps16 = 0x7f1100e0;
        public static final int maisappstexto00 = 0x7f1100e1;
        public static final int maisappstexto01 = 0x7f1100e2;
        public static final int maisappstexto02 = 0x7f1100e3;
        public static final int maisappstexto03 = 0x7f1100e4;
        public static final int maisappstexto04 = 0x7f1100e5;
        public static final int maisappstexto05 = 0x7f1100e6;
        public static final int maisappstexto06 = 0x7f1100e7;
        public static final int maisappstexto07 = 0x7f1100e8;
        public static final int maisappstexto08 = 0x7f1100e9;
        public static final int maisappstexto09 = 0x7f1100ea;
        public static final int maisappstexto10 = 0x7f1100eb;
        public static final int maisappstexto11 = 0x7f1100ec;
        public static final int maisappstexto12 = 0x7f1100ed;
        public static final int maisappstexto13 = 0x7f1100ee;
        public static final int maisappstexto14 = 0x7f1100ef;
        public static final int maisappstexto15 = 0x7f1100f0;
        public static final int maisappstexto16 = 0x7f1100f1;
        public static final int maisappstitulo = 0x7f1100f2;
        public static final int mime_type = 0x7f11010e;
        public static final int minhapesquisa = 0x7f11010f;
        public static final int more_info_button = 0x7f110110;
        public static final int msg_nao_foi_possivel = 0x7f110111;
        public static final int msg_pergunta_definicao_nao = 0x7f110112;
        public static final int msg_pergunta_definicao_ok = 0x7f110113;
        public static final int msg_pergunta_definicao_sim = 0x7f110114;
        public static final int msg_premio = 0x7f110115;
        public static final int msg_premio_sticker = 0x7f110116;
        public static final int msg_saida = 0x7f110117;
        public static final int msg_update = 0x7f110118;
        public static final int my_politica = 0x7f110157;
        public static final int no_conexao_int = 0x7f11015b;
        public static final int notification_channel_id = 0x7f11015c;
        public static final int polpriv01 = 0x7f110172;
        public static final int polpriv02 = 0x7f110173;
        public static final int polpriv02_01 = 0x7f110174;
        public static final int polpriv03 = 0x7f110175;
        public static final int polpriv04 = 0x7f110176;
        public static final int polpriv05 = 0x7f110177;
        public static final int polpriv06 = 0x7f110178;
        public static final int polpriv07 = 0x7f110179;
        public static final int polpriv08 = 0x7f11017a;
        public static final int polpriv09 = 0x7f11017b;
        public static final int polpriv_link_01 = 0x7f11017c;
        public static final int polpriv_link_02 = 0x7f11017d;
        public static final int privacy_policy = 0x7f11017e;
        public static final int project_id = 0x7f11017f;
        public static final int rate_cancel = 0x7f110180;
        public static final int rate_message = 0x7f110181;
        public static final int rate_no = 0x7f110182;
        public static final int rate_ok = 0x7f110183;
        public static final int rate_title = 0x7f110184;
        public static final int result = 0x7f110185;
        public static final int retry = 0x7f110186;
        public static final int sem_conexao = 0x7f110192;
        public static final int send_email = 0x7f110193;
        public static final int send_email_com = 0x7f110194;
        public static final int share_button_content_description = 0x7f110195;
        public static final int splash_not = 0x7f110198;
        public static final int sticker_pack_animation_indicator = 0x7f11019a;
        public static final int sticker_pack_details_tap_to_preview = 0x7f11019b;
        public static final int subject = 0x7f11019c;
        public static final int submenu_01 = 0x7f11019d;
        public static final int submenu_02 = 0x7f11019e;
        public static final int submenu_03 = 0x7f11019f;
        public static final int submenu_04 = 0x7f1101a0;
        public static final int submenu_05 = 0x7f1101a1;
        public static final int subscribed = 0x7f1101a2;
        public static final int text_info = 0x7f1101a3;
        public static final int texto_chamar_ad = 0x7f1101a4;
        public static final int texto_comp_galera = 0x7f1101a5;
        public static final int texto_comp_galera_02 = 0x7f1101a6;
        public static final int texto_da_notificacao_01 = 0x7f1101a7;
        public static final int texto_da_notificacao_02 = 0x7f1101a8;
        public static final int texto_do_email = 0x7f1101a9;
        public static final int texto_email = 0x7f1101aa;
        public static final int texto_msg_01 = 0x7f1101ab;
        public static final int texto_permission_write_and_read = 0x7f1101ac;
        public static final int texto_permission_write_and_read_permanente = 0x7f1101ad;
        public static final int texto_premio = 0x7f1101ae;
        public static final int textosubmenu = 0x7f1101af;
        public static final int tit_polpriv02 = 0x7f1101b0;
        public static final int tit_polpriv02_01 = 0x7f1101b1;
        public static final int tit_polpriv03 = 0x7f1101b2;
        public static final int tit_polpriv04 = 0x7f1101b3;
        public static final int tit_polpriv05 = 0x7f1101b4;
        public static final int tit_polpriv06 = 0x7f1101b5;
        public static final int tit_polpriv07 = 0x7f1101b6;
        public static final int tit_polpriv08 = 0x7f1101b7;
        public static final int tit_polpriv09 = 0x7f1101b8;
        public static final int title_activity_sticker_pack_details_multiple_pack = 0x7f1101b9;
        public static final int title_activity_sticker_pack_details_single_pack = 0x7f1101ba;
        public static final int title_activity_sticker_pack_info = 0x7f1101bb;
        public static final int title_activity_sticker_packs_list = 0x7f1101bc;
        public static final int title_validation_error = 0x7f1101bd;
        public static final int tray_image_content_description = 0x7f1101be;
        public static final int unsubscribed = 0x7f1101bf;
        public static final int update = 0x7f1101c0;
        public static final int uri_padrao = 0x7f1101c1;
        public static final int url_my_politica = 0x7f1101c2;
        public static final int versao_app = 0x7f1101c3;
        public static final int view_webpage = 0x7f1101c4;

        private string() {
        }
    }

    public static final class style {
        public static final int AdTheme = 0x7f120000;
        public static final int AppBaseTheme = 0x7f12000c;
        public static final int AppTheme = 0x7f12000d;
        public static final int AppTheme2 = 0x7f120013;
        public static final int AppThemeGalera = 0x7f120014;
        public static final int AppTheme_ActionBar = 0x7f12000e;
        public static final int AppTheme_AdAttribution = 0x7f12000f;
        public static final int AppTheme_AppBarOverlay = 0x7f120010;
        public static final int AppTheme_NavigationView = 0x7f120011;
        public static final int AppTheme_NoActionBar = 0x7f120012;
        public static final int InfoButtonStyle = 0x7f12012c;
        public static final int InfoButtonStyle02 = 0x7f12012d;
        public static final int MyActionBarTheme = 0x7f120142;
        public static final int MyAlertDialogStyle = 0x7f120143;
        public static final int MyApp_ActionBarTheme = 0x7f120144;
        public static final int StickerPreviewButtonText = 0x7f1201a2;
        public static final int TextStyle = 0x7f120220;
        public static final int sticker_packs_list_item_author_style = 0x7f12047e;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f140000;
        public static final int method = 0x7f140003;
        public static final int network_security_config = 0x7f140004;

        private xml() {
        }
    }
}
